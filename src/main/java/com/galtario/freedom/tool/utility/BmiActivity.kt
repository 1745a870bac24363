package com.galtario.freedom.tool.utility

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.binding.BmiBinding
import app.binding.BmiInfoDialogBinding
import app.capture.FloatMenuClickListener
import app.click.MenuClickListener
import com.galtario.freedom.tool.ToolBaseActivity

/**
 * BMI 计算：输入身高（cm）与体重（kg），点击计算后由 [MenuClickListener] 5 求值，
 * 结果画在 [BmiGaugeView] 上并在 tvLevel 给出等级。
 */
class BmiActivity : ToolBaseActivity<BmiBinding>(BmiBinding::inflate) {

    companion object {
        /** 「BMI 怎么算」说明 */
        val calcGuide: String = "BMI = 体重(kg) ÷ 身高(m)²\n\n" +
            "例如身高 170 cm、体重 65 kg：65 ÷ (1.7 × 1.7) ≈ 22.5，属于正常范围。"

        /** 「BMI 标准」说明（中国成人标准） */
        val standardGuide: String = "偏瘦：BMI < 18.5\n" +
            "正常：18.5 ≤ BMI < 24\n" +
            "偏胖：24 ≤ BMI < 28\n" +
            "肥胖：BMI ≥ 28"

        fun actionStart(context: Context) {
            context.startActivity(Intent(context, BmiActivity::class.java))
        }
    }

    override fun initView() {
        mBinding.btnCalculate.setOnClickListener(MenuClickListener(this, 5))
        mBinding.tvHowTo.setOnClickListener(FloatMenuClickListener(this, 9))
        mBinding.tvStandard.setOnClickListener { showDialog("BMI 标准", standardGuide) }
    }

    /** 以对话框展示一段说明文字 */
    fun showDialog(title: String, content: String) {
        val dialogBinding = BmiInfoDialogBinding.inflate(LayoutInflater.from(this))
        dialogBinding.tvContent.text = content
        AlertDialog.Builder(this)
            .setTitle(title)
            .setView(dialogBinding.root)
            .setPositiveButton("知道了", null)
            .show()
    }
}
