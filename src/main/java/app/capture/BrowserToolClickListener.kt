/*
 * Dispatches a click to one of fourteen actions chosen by actionId, each running on a target of a
 * different screen, dialog or service type. target is cast on every click, so its runtime type
 * must match the branch or ClassCastException is thrown. Actions 1 and 5 read values stored in
 * MmkvHolder.mmkv, and action 1 also writes its new choice back. Any id outside 0 to 12 runs the
 * last branch.
 */
package app.capture

import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.binding2.FragmentFeatureBinding
import app.floatclock.MultiChoiceDialogListener
import app.common.MmkvHolder
import com.zenretra.zjivf.floatbrowser.FloatBrowserService
import com.galtario.freedom.R
import com.galtario.freedom.dialog.LotteryWinDialog
import com.galtario.freedom.mine.FeedbackActivity
import com.galtario.freedom.mine.LoginActivity
import com.galtario.freedom.mine.RegisterActivity
import com.galtario.freedom.tool.ToolWebActivity
import com.galtario.freedom.tool.clock.FloatClockActivity
import com.galtario.freedom.tool.clock.FloatClockSettings
import com.galtario.freedom.tool.copy.CopyFeedActivity
import com.galtario.freedom.tool.copy.CopyType
import com.galtario.freedom.tool.copy.LoveCopyActivity
import com.galtario.freedom.tool.game.RiddleActivity
import com.galtario.freedom.tool.game.SokobanActivity
import com.galtario.freedom.tool.qr.QrCodeActivity
import com.galtario.freedom.tool.utility.ExchangeActivity
import com.galtario.freedom.tool.utility.UnitCategory
import com.galtario.freedom.tool.utility.UnitConvertActivity
import com.galtario.freedom.tool.utility.UtilityCategoryActivity

/** Click listener shared by several screens; [actionId] selects the action run on [target]. */
class BrowserToolClickListener(
    @JvmField val target: Any,
    @JvmField val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val service = target as FloatBrowserService
                // Hides the floating ball before showing the browser, passing null as the
                // argument.
                service.hideBall()
                service.showBrowser(null)
            }

            1 -> {
                val binding = target as FragmentFeatureBinding
                // Falls back to the first label twice: as the decode default when the key is
                // absent, and again when mmkv is null.
                val current = MmkvHolder.mmkv?.decodeString("browserType", "百度") ?: "百度"
                // Cycles through the available search engines
                val next = when (current) {
                    "百度" -> "搜狗"
                    "搜狗" -> "头条"
                    else -> "百度"
                }
                // Storing the value before updating tvEngine keeps the next click's read in step
                // with what is shown. For example, a stored third label maps back to the first,
                // and so does any unexpected stored value.
                MmkvHolder.mmkv?.encode("browserType", next)
                binding.tvEngine.text = next
            }

            2 -> {
                (target as LotteryWinDialog).dismissAllowingStateLoss()
            }

            3 -> FeedbackActivity.submitFeedback(target as FeedbackActivity)

            4 -> {
                val activity = target as RegisterActivity
                // Flips the flag first, so togglePassword receives the new visibility state for
                // etPassword and ivTogglePwd.
                activity.isPasswordVisible = !activity.isPasswordVisible
                LoginActivity.togglePassword(
                    activity.mBinding.etPassword, activity.mBinding.ivTogglePwd, activity.isPasswordVisible
                )
            }

            5 -> {
                val activity = target as FloatClockActivity
                // names keeps the order of bgColorOptions, so an index into one picks the same
                // entry in the other.
                val names = activity.bgColorOptions.map { it.first }.toTypedArray()
                // indexOfFirst returns -1 when the stored color, or DEFAULT_BG_COLOR when unset,
                // matches no option. coerceAtLeast(0) then preselects the first entry, so -1
                // becomes 0.
                val current = activity.bgColorOptions.indexOfFirst {
                    it.second == MmkvHolder.mmkv!!.decodeInt("fc_bg_color", FloatClockSettings.DEFAULT_BG_COLOR)
                }.coerceAtLeast(0)
                // MultiChoiceDialogListener, built with activity and id 0, handles a choice. The
                // negative button has a null listener, so it only closes the dialog.
                AlertDialog.Builder(activity)
                        .setTitle(R.string.bg_color)
                        .setSingleChoiceItems(names, current, MultiChoiceDialogListener(activity, 0))
                        .setNegativeButton(R.string.float_cancel, null)
                    .show()
            }

            6 -> {
                (target as CopyFeedActivity).loadType(CopyType.ENERGY)
            }

            7 -> {
                val activity = target as LoveCopyActivity
                // Passes a fixed label together with the current loveText to copyText.
                activity.copyText("爱情语录", activity.loveText)
            }

            8 -> {
                val activity = target as RiddleActivity
                val riddle = activity.currentRiddle
                // With no riddle loaded, a toast is shown and tvAnswer is left unchanged.
                if (riddle == null) {
                    Toast.makeText(activity, "请先加载谜语", Toast.LENGTH_SHORT).show()
                } else {
                    activity.mBinding.tvAnswer.text = riddle.answer
                    // The text color is set on every reveal, not only the first.
                    activity.mBinding.tvAnswer.setTextColor(Color.parseColor("#222222"))
                }
            }

            // Moves by offset (0, -1), the opposite of the (0, 1) offset used by action 9 of
            // ToolClickListener2.
            9 -> {
                (target as SokobanActivity).mBinding.gameView.movePlayer(0, -1)
            }

            10 -> {
                val activity = target as QrCodeActivity
                val url = activity.lastLinkText
                // isNullOrBlank also rejects an empty or whitespace-only link, which gets the
                // toast instead of a preview page.
                if (url.isNullOrBlank()) {
                    Toast.makeText(activity, "暂无链接", Toast.LENGTH_SHORT).show()
                } else {
                    ToolWebActivity.actionStart(activity, url, "链接预览")
                }
            }

            11 -> {
                (target as ExchangeActivity).convert()
            }

            12 -> {
                (target as UnitConvertActivity).selectCategory(UnitCategory.AREA)
            }

            else -> {
                // Every actionId not matched above lands here, so target must be a
                // UtilityCategoryActivity, which is passed to ExchangeActivity.actionStart.
                ExchangeActivity.actionStart(target as UtilityCategoryActivity)
            }
        }
    }
}
