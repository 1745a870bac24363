package com.galtario.freedom.tool.utility

import android.content.Context
import android.content.Intent
import android.graphics.Color

import app.capture.ToolClickListener
import app.click.FeatureClickListener
import app.click.NavClickListener

import com.galtario.freedom.R
import com.galtario.freedom.databinding.ActivityLoanBinding
import com.galtario.freedom.tool.ToolBaseActivity

class LoanActivity : ToolBaseActivity<ActivityLoanBinding>(ActivityLoanBinding::inflate) {
    /**
     * True means the equal-installment button is the selected one.
     */
    private var installmentMode = true

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, LoanActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * setInstallmentMode is not called here, so the buttons start with the styles from the layout.
     */
    override fun initView() {
        // Both mode buttons pass the same code 9 to different listener types.
        mBinding.btnEqualInstallment.setOnClickListener(NavClickListener(this, 9))
        mBinding.btnEqualPrincipal.setOnClickListener(ToolClickListener(this, 9))
        mBinding.calculateButton.setOnClickListener(FeatureClickListener(this, 8))
    }

    /**
     * The two buttons act as an exclusive pair: exactly one gets the selected background and white
     * text.
     */
    fun setInstallmentMode(installment: Boolean) {
        installmentMode = installment
        mBinding.btnEqualInstallment.setBackgroundResource(
            if (installment) R.drawable.bg_translate_type_selected else R.drawable.bg_translate_type_normal
        )
        mBinding.btnEqualInstallment.setTextColor(if (installment) Color.WHITE else Color.parseColor("#666666"))
        mBinding.btnEqualPrincipal.setBackgroundResource(
            if (!installment) R.drawable.bg_translate_type_selected else R.drawable.bg_translate_type_normal
        )
        mBinding.btnEqualPrincipal.setTextColor(if (!installment) Color.WHITE else Color.parseColor("#666666"))
    }
}
