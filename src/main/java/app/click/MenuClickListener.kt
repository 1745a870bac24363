/*
 * A second integer-coded click dispatcher: the action code fixed at construction selects the
 * branch, and the Any target is cast to that branch's expected type at click time. Most branches
 * open screens or forward to target methods. Two do their own work: a logout confirmation dialog,
 * and the BMI calculation, which validates input, hides the keyboard and updates the gauge and
 * level label.
 */
package app.click

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.galtario.freedom.R
import com.galtario.freedom.mine.LogoutClickListener
import com.galtario.freedom.mine.MineFragment
import com.galtario.freedom.points.EarnPointsActivity
import com.galtario.freedom.tool.copy.CopyCategoryActivity
import com.galtario.freedom.tool.game.GameCategoryActivity
import com.galtario.freedom.tool.game.SnakeActivity
import com.galtario.freedom.tool.hot.HotBoard
import com.galtario.freedom.tool.hot.HotCategoryActivity
import com.galtario.freedom.tool.hot.HotListActivity
import com.galtario.freedom.tool.translate.TranslateActivity
import com.galtario.freedom.tool.utility.BmiActivity
import com.galtario.freedom.tool.utility.HoroscopeActivity
import com.galtario.freedom.tool.utility.SignBoardActivity
import com.galtario.freedom.tool.utility.UtilityCategoryActivity
import com.galtario.freedom.tool.video.VideoFeedFragment
import com.galtario.freedom.tool.video.VideoRecordActivity
import com.galtario.kit.widget.TitleBarView

class MenuClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val f = target as MineFragment
                // Cancel passes no listener, so it only dismisses the dialog; the logout itself
                // runs in LogoutClickListener on confirm.
                AlertDialog.Builder(f.requireContext())
                    .setMessage(R.string.mine_logout_confirm_msg)
                    .setNegativeButton(R.string.mine_logout_cancel, null)
                    .setPositiveButton(R.string.mine_logout_ok, LogoutClickListener(f))
                    .show()
            }
            1 -> EarnPointsActivity.onSignClick(target as EarnPointsActivity)
            2 -> HoroscopeActivity.actionStart(target as CopyCategoryActivity)
            3 -> SnakeActivity.actionStart(target as GameCategoryActivity)
            4 -> HotListActivity.actionStart(target as HotCategoryActivity, HotBoard.ZHIHU)
            5 -> {
                val a = target as BmiActivity
                val hInput = a.mBinding.etHeight.text?.toString()?.trim()
                val wInput = a.mBinding.etWeight.text?.toString()?.trim()
                val h = hInput?.toFloatOrNull()
                val w = wInput?.toFloatOrNull()
                // Height is in centimetres and must lie within 50..250 inclusive. Each failed
                // check shows a toast and returns from onClick before any view is touched.
                if (h == null || h !in 50f..250f) {
                    android.widget.Toast.makeText(a, "请输入有效身高（cm）", android.widget.Toast.LENGTH_SHORT).show(); return
                }
                if (w == null || w !in 20f..300f) {
                    android.widget.Toast.makeText(a, "请输入有效体重（kg）", android.widget.Toast.LENGTH_SHORT).show(); return
                }
                // Hide keyboard
                val imm = a.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
                    as android.view.inputmethod.InputMethodManager
                a.currentFocus?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }

                // Height is converted to metres before squaring, so 170 cm and 65 kg give 65 /
                // (1.7 × 1.7) ≈ 22.5.
                val hm = h / 100f
                val bmi = w / (hm * hm)
                // Update gauge + level label
                a.mBinding.gaugeView.setBmi(bmi)
                // Bands are checked top-down with strict upper bounds, so 22.5 lands in the second
                // band while exactly 24 falls into the third.
                val (text, color) = when {
                    bmi < 18.5f -> "偏瘦" to "#FF5A6A"
                    bmi < 24f   -> "正常" to "#1BBF7A"
                    bmi < 28f   -> "偏胖" to "#E6A700"
                    else        -> "肥胖" to "#FF6B9A"
                }
                a.mBinding.tvLevel.text = "当前：$text"
                a.mBinding.tvLevel.setTextColor(Color.parseColor(color))
            }
            6 -> SignBoardActivity.saveToAlbum(target as SignBoardActivity)
            7 -> TranslateActivity.actionStart(target as UtilityCategoryActivity)
            8 -> VideoRecordActivity.actionStart((target as VideoFeedFragment).requireContext())
            else -> {
                // Codes outside 0..8 treat the target as a TitleBarView and pass its right text
                // view to the right-text callback, doing nothing when no callback is set.
                val view = target as TitleBarView
                view.onRightTextClick?.invoke(view.binding.actvRight)
            }
        }
    }
}
