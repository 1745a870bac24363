/*
 * Routes one shared click-listener type to many different screens and a floating service, with the
 * action picked by an integer id fixed when the listener is built. Each branch casts target to the
 * one type it expects and then calls into it. Some branches act in place, such as reloading
 * content, copying text or turning the snake. Others open a new screen from the current one. Any
 * id with no branch of its own falls through to the title-bar case.
 */
package app.capture

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast
import com.zenretra.zjivf.floatbrowser.FloatBrowserService
import com.galtario.freedom.mine.MineFragment
import com.galtario.freedom.points.EarnPointsActivity
import com.galtario.freedom.tool.copy.CopyCategoryActivity
import com.galtario.freedom.tool.copy.HistoryTodayActivity
import com.galtario.freedom.tool.game.Game2048Activity
import com.galtario.freedom.tool.game.GameCategoryActivity
import com.galtario.freedom.tool.game.SnakeActivity
import com.galtario.freedom.tool.game.SnakeView
import com.galtario.freedom.tool.hot.HotBoard
import com.galtario.freedom.tool.hot.HotCategoryActivity
import com.galtario.freedom.tool.hot.HotListActivity
import com.galtario.freedom.tool.translate.TranslateActivity
import com.galtario.freedom.tool.utility.SignBoardActivity
import com.galtario.freedom.tool.utility.UtilityCategoryActivity
import com.galtario.freedom.tool.utility.WeatherActivity
import com.galtario.freedom.tool.video.VideoFeedActivity
import com.galtario.freedom.tool.video.VideoRecordActivity
import com.galtario.kit.widget.TitleBarView

/**
 * target and actionId must be paired to match: if target is not the type the chosen branch casts
 * to, the click throws ClassCastException.
 */
class ActionClickListener(val target: Any, val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            4 -> {
                (target as HistoryTodayActivity).loadContent()
            }

            // Ends voice input in this sequence: recognition, then speech, then the panel. It then
            // brings the floating ball back.
            0 -> {
                val service = target as FloatBrowserService
                service.stopRecognition()
                service.cancelSpeech()
                service.removeSpeechPanel()
                service.showBall()
            }

            1 -> {
                (target as MineFragment).copyUserId()
            }

            2 -> {
                EarnPointsActivity.onNewbieClick(target as EarnPointsActivity)
            }

            3 -> {
                HistoryTodayActivity.Companion.actionStart(target as CopyCategoryActivity)
            }

            5 -> {
                Game2048Activity.Companion.actionStart(target as GameCategoryActivity)
            }

            6 -> {
                (target as SnakeActivity).binding.gameView.setDirection(SnakeView.Dir.RIGHT)
            }

            7 -> {
                HotListActivity.Companion.actionStart(target as HotCategoryActivity, HotBoard.BAIDU)
            }

            8 -> {
                val tt = target as TranslateActivity
                val text = tt.translatedText
                // A null translation or whitespace-only text such as "  " shows a toast and leaves
                // the clipboard untouched. Only non-blank text is copied, under the label
                // "translate".
                if (text == null || text.isBlank()) {
                    Toast.makeText(tt, "暂无译文", Toast.LENGTH_SHORT).show()
                } else {
                    (tt.getSystemService("clipboard") as ClipboardManager).setPrimaryClip(
                        ClipData.newPlainText("translate", text)
                    )
                    Toast.makeText(tt, "已复制", Toast.LENGTH_SHORT).show()
                }
            }

            9 -> {
                SignBoardActivity.generate(target as SignBoardActivity)
            }

            10 -> {
                WeatherActivity.Companion.actionStart(target as UtilityCategoryActivity)
            }

            11 -> {
                VideoRecordActivity.Companion.actionStart(target as VideoFeedActivity)
            }

            else -> {
                // Every id outside 0–11, including negative ones, lands here, so target must then
                // be a TitleBarView. The optional right-image callback is passed the bar's ivRight
                // view, not the clicked view v.
                val titleBar = target as TitleBarView
                val rightImg = titleBar.onRightImageClick
                if (rightImg != null) {
                    rightImg.invoke(titleBar.binding.ivRight)
                }
            }
        }
    }
}
