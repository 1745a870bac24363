/*
 * Dispatches a click to one of fourteen actions chosen by actionId; target is held as Any and cast
 * on every click, so its type must match the branch. Several branches mirror
 * BrowserToolClickListener with other parameters. Action 5 builds the same kind of color dialog
 * for the text color, and action 9 moves with the opposite offset. Any id outside 0 to 12 treats
 * target as a video row holder.
 */
package app.capture

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.floatclock.TextColorClickListener
import app.common.MmkvHolder
import feed.VideoFeedAdapter
import com.zenretra.zjivf.floatbrowser.FloatBrowserService
import com.zenretra.zjivf.fragment.home.FeatureFragment
import com.galtario.freedom.R
import com.galtario.freedom.dialog.SignRewardDialog
import com.galtario.freedom.mine.LoginActivity
import com.galtario.freedom.mine.RegisterActivity
import com.galtario.freedom.tool.clock.FloatClockActivity
import com.galtario.freedom.tool.copy.CopyFeedActivity
import com.galtario.freedom.tool.copy.CopyType
import com.galtario.freedom.tool.copy.LoveCopyActivity
import com.galtario.freedom.tool.game.SnakeActivity
import com.galtario.freedom.tool.game.SokobanActivity
import com.galtario.freedom.tool.translate.TranslateActivity
import com.galtario.freedom.tool.utility.UnitConvertActivity
import com.galtario.freedom.tool.utility.WeatherActivity
import com.galtario.freedom.tool.video.repo.VideoRecordStore

/** Click listener shared by several screens; [actionId] selects the action run on [target]. */
class ToolClickListener2(
    @JvmField val target: Any,
    @JvmField val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            // Stops the floating browser service from inside itself.
            0 -> (target as FloatBrowserService).stopSelf()

            1 -> FeatureFragment.closeToolLayout(target as FeatureFragment)

            2 -> { (target as SignRewardDialog).dismissAllowingStateLoss() }

            3 -> {
                val activity = target as LoginActivity
                // agreed is flipped before togglePassword runs, so passwordInput and
                // togglePasswordIcon get the new state; here agreed acts as the visibility flag.
                activity.agreed = !activity.agreed
                LoginActivity.togglePassword(
                    activity.mBinding.passwordInput, activity.mBinding.togglePasswordIcon, activity.agreed
                )
            }

            4 -> {
                val activity = target as RegisterActivity
                // Uses the same flip-then-toggle order for the second password field, with
                // isSubmitting as the flag.
                activity.isSubmitting = !activity.isSubmitting
                LoginActivity.togglePassword(
                    activity.mBinding.etPassword2, activity.mBinding.ivTogglePwd2, activity.isSubmitting
                )
            }

            5 -> {
                val activity = target as FloatClockActivity
                val names = activity.textColorOptions.map { it.first }.toTypedArray()
                val current = activity.textColorOptions.indexOfFirst {
                    // The default -1 applies when fc_text_color is unset. If no option matches,
                    // indexOfFirst gives -1 and coerceAtLeast(0) preselects the first option, so
                    // -1 becomes 0.
                    it.second == MmkvHolder.mmkv!!.decodeInt("fc_text_color", -1)
                }.coerceAtLeast(0)
                // TextColorClickListener handles a selection. The cancel button has no listener,
                // so it only dismisses the dialog.
                AlertDialog.Builder(activity)
                        .setTitle(R.string.font_color)
                        .setSingleChoiceItems(names, current, TextColorClickListener(activity))
                        .setNegativeButton(R.string.float_cancel, null)
                    .show()
            }

            6 -> {
                (target as CopyFeedActivity).loadType(CopyType.ADVICE)
            }

            7 -> {
                (target as LoveCopyActivity).loadGongyu()
            }

            8 -> {
                (target as SnakeActivity).mBinding.gameView.resetGame()
            }

            9 -> {
                (target as SokobanActivity).mBinding.gameView.movePlayer(0, 1)
            }

            10 -> {
                (target as TranslateActivity).setTranslateType(1)
            }

            11 -> {
                val activity = target as UnitConvertActivity
                // Swaps the source and destination units
                val f = activity.mBinding.spFrom.selectedItemPosition
                // Both positions are read before either setSelection call, since setting spFrom
                // first would lose its old value. For example, from 2 and to 5 become from 5 and
                // to 2.
                val t = activity.mBinding.spTo.selectedItemPosition
                activity.mBinding.spFrom.setSelection(t)
                activity.mBinding.spTo.setSelection(f)
                // convert runs only after both selections are set, so the result uses the swapped
                // units.
                activity.convert()
            }

            12 -> {
                (target as WeatherActivity).reloadWeather()
            }

            else -> {
                val holder = target as VideoFeedAdapter.VideoViewHolder
                val url = holder.url
                // A holder with no url is ignored.
                if (url != null) {
                    // Writes the negation of the current stored state, so a non-favorite becomes a
                    // favorite and the reverse. updateFavorite then refreshes the holder for the
                    // same url.
                    VideoRecordStore.setFavorite(url, !VideoRecordStore.isFavorite(url))
                    holder.updateFavorite(url)
                }
            }
        }
    }
}
