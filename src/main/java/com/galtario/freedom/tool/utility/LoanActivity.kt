/*
 * Screen for loan calculation that switches between equal-installment and equal-principal modes.
 * The three buttons get listener objects in initView; the mode itself lives in installmentMode.
 * setInstallmentMode is the only member shown that changes the mode and the button styling. It
 * always marks exactly one of the two buttons as selected.
 */
package com.galtario.freedom.tool.utility

import android.content.Context
import android.content.Intent
import android.graphics.Color

import app.capture.ToolClickListener
import app.click.FeatureClickListener
import app.click.NavClickListener

import com.galtario.freedom.R
import app.binding.LoanBinding
import com.galtario.freedom.tool.ToolBaseActivity

class LoanActivity : ToolBaseActivity<LoanBinding>(LoanBinding::inflate) {
    /**
     * Starts in installment mode. It is internal, so other code in the module can read it when
     * calculating.
     */
    internal var installmentMode = true

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, LoanActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        // Both mode buttons and the calculate button get listener objects bound to this activity.
        // Their behaviour is set by those listener classes.
        mBinding.equalInstallmentButton.setOnClickListener(NavClickListener(this, 9))
        mBinding.equalPrincipalButton.setOnClickListener(ToolClickListener(this, 9))
        mBinding.calculateButton.setOnClickListener(FeatureClickListener(this, 8))
    }

    /**
     * The flag and both buttons' styles change together, so the highlighted button always matches
     * installmentMode after this call.
     */
    fun setInstallmentMode(installment: Boolean) {
        installmentMode = installment
        mBinding.equalInstallmentButton.setBackgroundResource(
            if (installment) R.drawable.bg_translate_type_selected else R.drawable.bg_translate_type_normal
        )
        mBinding.equalInstallmentButton.setTextColor(if (installment) Color.WHITE else Color.parseColor("#666666"))
        // The principal button uses the inverse condition, so the two buttons never show the same
        // style.
        mBinding.equalPrincipalButton.setBackgroundResource(
            if (!installment) R.drawable.bg_translate_type_selected else R.drawable.bg_translate_type_normal
        )
        mBinding.equalPrincipalButton.setTextColor(if (!installment) Color.WHITE else Color.parseColor("#666666"))
    }
}
