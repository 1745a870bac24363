/*
 * Routes a view click to one of several screen-specific actions, chosen by the integer action code
 * fixed at construction. The target is stored as Any and cast inside each branch to the type that
 * code expects, so a mismatched target and code only fails at click time with a
 * ClassCastException. Most branches forward to a method or starter on the target. The loan branch
 * instead validates three inputs itself, hides the keyboard and fills the result card, and any
 * unlisted code falls back to title-bar back handling.
 */
package app.click

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import gdt.interstitial.ActivityUtils
import com.galtario.freedom.mine.MineFragment
import com.galtario.freedom.points.EarnPointsActivity
import com.galtario.freedom.points.PointsRedeemActivity
import com.galtario.freedom.tool.copy.CopyCategoryActivity
import com.galtario.freedom.tool.copy.CopyFeedActivity
import com.galtario.freedom.tool.copy.CopyType
import com.galtario.freedom.tool.copy.LoveCopyActivity
import com.galtario.freedom.tool.game.SnakeActivity
import com.galtario.freedom.tool.game.SnakeView
import com.galtario.freedom.tool.hot.HotBoard
import com.galtario.freedom.tool.hot.HotCategoryActivity
import com.galtario.freedom.tool.hot.HotListActivity
import com.galtario.freedom.tool.translate.TranslateActivity
import com.galtario.freedom.tool.utility.LoanActivity
import com.galtario.freedom.tool.utility.SignBoardActivity
import com.galtario.freedom.tool.utility.UtilityCategoryActivity
import com.galtario.kit.widget.TitleBarView

class FeatureClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> (target as MineFragment).copyUserId()
            1 -> PointsRedeemActivity.start(target as EarnPointsActivity)
            2 -> PointsRedeemActivity.handleRedeemClick(target as PointsRedeemActivity)
            3 -> LoveCopyActivity.actionStart(target as CopyCategoryActivity)
            4 -> {
                val a = target as CopyFeedActivity
                a.copyToClipboard(CopyType.ENERGY)
            }
            5 -> (target as SnakeActivity).mBinding.gameView.setDirection(SnakeView.Dir.LEFT)
            6 -> HotListActivity.actionStart(target as HotCategoryActivity, HotBoard.WEIBO)
            7 -> (target as TranslateActivity).startTranslation()
            8 -> {
                val a = target as LoanActivity
                // Each field is trimmed and parsed leniently, so blank or non-numeric text becomes
                // null and fails its range check below instead of throwing.
                val amount = a.mBinding.amountInput.text?.toString()?.trim()?.toDoubleOrNull()
                val years = a.mBinding.yearsInput.text?.toString()?.trim()?.toIntOrNull()
                val rate = a.mBinding.rateInput.text?.toString()?.trim()?.toDoubleOrNull()
                // Amount is entered in units of ten thousand
                if (amount != null && !(amount <= 0.0) && !(amount > 100000.0)) {
                    // Checks run in the order amount, years, rate, so only the first invalid field
                    // is reported; the years and rate bounds are inclusive, so 50 years and a 0
                    // rate both pass.
                    if (years != null && years in 1..50) {
                        if (rate != null && rate in 0.0..30.0) {
                            val imm = a.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            a.currentFocus?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
                            try {
                                // The amount is scaled to the base unit before the call, so 50
                                // entered becomes 500000.0; the installment mode comes from the
                                // activity's current setting.
                                val result = ActivityUtils.calculateLoan(amount * 10000.0, years, rate, a.installmentMode)
                                a.mBinding.resultCard.visibility = View.VISIBLE
                                a.mBinding.monthlyText.text = result.monthlyText
                                a.mBinding.totalText.text = result.totalText
                                a.mBinding.interestText.text = result.interestText
                                a.mBinding.typeText.text = result.typeLabel
                                a.mBinding.extraText.text = result.extraText
                            } catch (e: Exception) {
                                Toast.makeText(a, e.message ?: "计算失败", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(a, "利率请填 0-30", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(a, "年限请填 1-50 年", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(a, "请输入有效贷款金额（万元）", Toast.LENGTH_SHORT).show()
                }
            }
            9 -> SignBoardActivity.actionStart(target as UtilityCategoryActivity)
            else -> {
                val view = target as TitleBarView
                val onBackClick = view.onBackClick
                if (onBackClick != null) {
                    onBackClick.invoke()
                } else {
                    TitleBarView.findActivity(view.context)?.finish()
                }
            }
        }
    }
}
