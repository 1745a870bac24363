/*
 * Another id-dispatched click listener, whose target is held as a ContextWrapper so that
 * activities and the floating service both fit. Each branch casts the context to the type it
 * needs. It then submits a form, opens a screen, or changes state on the current one, such as
 * restarting 2048, steering the snake or switching a mode. Unlisted ids fall to the weather
 * reload.
 */
package app.capture

import android.content.ContextWrapper
import android.view.View
import com.zenretra.zjivf.floatbrowser.FloatBrowserService
import com.galtario.freedom.mine.LoginActivity
import com.galtario.freedom.mine.RegisterActivity
import com.galtario.freedom.tool.copy.CopyCategoryActivity
import com.galtario.freedom.tool.copy.CopyFeedActivity
import com.galtario.freedom.tool.copy.CopyType
import com.galtario.freedom.tool.copy.LaoWangActivity
import com.galtario.freedom.tool.game.Game2048Activity
import com.galtario.freedom.tool.game.SnakeActivity
import com.galtario.freedom.tool.game.SnakeView
import com.galtario.freedom.tool.hot.HotBoard
import com.galtario.freedom.tool.hot.HotCategoryActivity
import com.galtario.freedom.tool.hot.HotListActivity
import com.galtario.freedom.tool.qr.QrCodeActivity
import com.galtario.freedom.tool.translate.TranslateActivity
import com.galtario.freedom.tool.utility.LoanActivity
import com.galtario.freedom.tool.utility.UtilityCategoryActivity
import com.galtario.freedom.tool.utility.WeatherActivity

/**
 * context must be the exact type the chosen id casts to, or the click throws ClassCastException.
 */
class ToolClickListener(
    val context: ContextWrapper,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            1 -> {
                LoginActivity.submit(context as LoginActivity)
            }

            2 -> {
                RegisterActivity.submit(context as RegisterActivity)
            }

            // Removes the selection overlay, then shows the ball and restores the browser.
            0 -> {
                val service = context as FloatBrowserService
                service.removeSelectionOverlay()
                service.showBall()
                service.restoreBrowser()
            }

            3 -> {
                LaoWangActivity.Companion.actionStart(context as CopyCategoryActivity)
            }

            4 -> {
                (context as CopyFeedActivity).copyToClipboard(CopyType.DAILY)
            }

            5 -> {
                val game = context as Game2048Activity
                // The board is reset before the tip text is set back to its starting instruction.
                game.binding.gameView.reset()
                game.binding.tvTip.text = "上下左右滑动合并相同数字"
            }

            6 -> {
                (context as SnakeActivity).binding.gameView.setDirection(SnakeView.Dir.DOWN)
            }

            7 -> {
                HotListActivity.Companion.actionStart(context as HotCategoryActivity, HotBoard.DOUYIN)
            }

            10 -> {
                QrCodeActivity.Companion.actionStart(context as UtilityCategoryActivity)
            }

            8 -> {
                (context as TranslateActivity).setTranslateType(3)
            }

            9 -> {
                (context as LoanActivity).setInstallmentMode(false)
            }

            else -> {
                (context as WeatherActivity).loadWeather(false)
            }
        }
    }
}
