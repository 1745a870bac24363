/*
 * A third integer-coded click dispatcher, holding a FreedomBaseActivity that each branch casts to
 * the screen it expects. Most branches forward to the activity, but two build their own UI. The
 * lottery branch starts a decelerating spin animation whose update and end listeners receive the
 * prize list, chosen index and prize. The font-size branch opens a single-choice dialog
 * preselected from the size stored in MMKV.
 */
package app.click

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AlertDialog
import app.earn.EarnPointsStore
import app.earn.LotteryUpdateListener
import app.floatclock.FontSizeClickListener
import app.common.MmkvHolder
import com.google.android.libraries.vision.visionkit.pipeline.alt.AppConfig
import com.galtario.freedom.R
import com.galtario.freedom.mine.LoginActivity
import com.galtario.freedom.mine.RegisterActivity
import com.galtario.freedom.points.LotteryAnimatorListener
import com.galtario.freedom.points.PointsLotteryActivity
import com.galtario.freedom.tool.clock.FloatClockActivity
import com.galtario.freedom.tool.clock.FloatClockSettings
import com.galtario.freedom.tool.copy.CopyCategoryActivity
import com.galtario.freedom.tool.copy.CopyFeedActivity
import com.galtario.freedom.tool.copy.CopyType
import com.galtario.freedom.tool.copy.LoveCopyActivity
import com.galtario.freedom.tool.game.SnakeActivity
import com.galtario.freedom.tool.game.SnakeView
import com.galtario.freedom.tool.translate.TranslateActivity
import com.galtario.freedom.tool.utility.LoanActivity
import com.galtario.freedom.tool.utility.UnitConvertActivity
import com.galtario.freedom.tool.utility.WeatherActivity
import com.galtario.freedom.ui.FreedomBaseActivity
import kotlin.random.Random

class NavClickListener(val activity: FreedomBaseActivity<*>, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> RegisterActivity.start(activity as LoginActivity)
            1 -> {
                val a = activity as RegisterActivity
                // The register screen is finished before login is started from it, so it does not
                // stay on the back stack behind login.
                a.finish()
                LoginActivity.start(a)
            }
            2 -> {
                val a = activity as PointsLotteryActivity
                // Spin only when idle and below the lottery limit
                if (!a.isSpinning && EarnPointsStore.getLotteryPoints() < 10) {
                    // The prize comes from AppConfig.lotteryPrizes, not from the activity's prizes
                    // list, which only gates the spin. Random.nextInt(7) yields 0..6, so the
                    // config list needs at least seven entries.
                    val prizeValues = AppConfig.lotteryPrizes
                    if (a.prizes.isNotEmpty()) {
                        val index = Random.nextInt(7)
                        val prize = prizeValues[index]
                        // The spinning flag and the disabled, dimmed draw button block a second
                        // spin while this one runs.
                        a.isSpinning = true
                        a.mBinding.tvSpinHint.visibility = View.VISIBLE
                        a.mBinding.tvSpinHint.setText(R.string.earn_lottery_spinning)
                        a.mBinding.btnDraw.isEnabled = false
                        a.mBinding.btnDraw.alpha = 0.5f
                        // The animation counts 21 steps plus the winning index, so index 3
                        // animates 0..24 over 2.6 seconds.
                        val steps = index + 21
                        // Any previous animator is cancelled before the new one replaces it in
                        // spinAnimator.
                        a.spinAnimator?.cancel()
                        val animator = ValueAnimator.ofInt(0, steps)
                        animator.duration = 2600L
                        animator.interpolator = DecelerateInterpolator(2.2f)
                        animator.addUpdateListener(LotteryUpdateListener(a, prizeValues))
                        animator.addListener(LotteryAnimatorListener(a, index, prize))
                        animator.start()
                        a.spinAnimator = animator
                    }
                }
            }
            3 -> {
                val a = activity as FloatClockActivity
                // Font sizes 18..40 in steps of 2
                val sizes = (18..40 step 2).toList()
                val labels = sizes.map { it.toString() }.toTypedArray()
                // The stored size is read with a default, and mmkv must already be initialised or
                // the !! throws.
                val index = sizes.indexOf(MmkvHolder.mmkv!!.decodeInt("fc_font_size", FloatClockSettings.DEFAULT_FONT_SIZE))
                // The list holds 18, 20, ..., 40. A stored size not in it, such as 25, gives -1
                // and falls back to position 4, which is 26.
                val checked = if (index < 0) 4 else index
                AlertDialog.Builder(a)
                    .setTitle(R.string.pick_font_size)
                    .setSingleChoiceItems(labels, checked, FontSizeClickListener(sizes, a))
                    .setNegativeButton(R.string.float_cancel, null)
                    .show()
            }
            4 -> CopyFeedActivity.actionStart(activity as CopyCategoryActivity)
            5 -> {
                val a = activity as CopyFeedActivity
                a.copyToClipboard(CopyType.SHENHUIFU)
            }
            6 -> {
                val a = activity as LoveCopyActivity
                a.copyText("爱情公寓", a.gongyuText)
            }
            7 -> (activity as SnakeActivity).mBinding.gameView.setDirection(SnakeView.Dir.UP)
            8 -> {
                val a = activity as TranslateActivity
                a.setTranslateType(2)
            }
            9 -> {
                val a = activity as LoanActivity
                a.setInstallmentMode(true)
            }
            10 -> {
                val a = activity as UnitConvertActivity
                a.convert()
            }
            else -> (activity as WeatherActivity).searchCity(true)
        }
    }
}
