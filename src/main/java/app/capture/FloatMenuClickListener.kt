/*
 * Dispatches clicks by a fixed integer id to whatever component the listener was built with, in
 * the same way as the other id-based listeners. The target is typed as ComponentCallbacks, so
 * activities, the floating service and a dialog fragment can all be passed. Each branch casts to
 * the single type it needs and either opens a screen or acts on the current one. Any unlisted id
 * opens the BMI screen.
 */
package app.capture

import android.content.ComponentCallbacks
import android.view.View
import android.widget.Toast
import com.zenretra.zjivf.floatbrowser.FloatBrowserService
import com.galtario.freedom.R
import com.galtario.freedom.dialog.AccelRewardDialog
import com.galtario.freedom.points.EarnPointsActivity
import com.galtario.freedom.tool.clock.FloatClockActivity
import com.galtario.freedom.tool.copy.CopyFeedActivity
import com.galtario.freedom.tool.copy.CopyType
import com.galtario.freedom.tool.copy.LaoWangActivity
import com.galtario.freedom.tool.game.GameCategoryActivity
import com.galtario.freedom.tool.game.SokobanActivity
import com.galtario.freedom.tool.hot.HotListActivity
import com.galtario.freedom.tool.utility.BmiActivity
import com.galtario.freedom.tool.utility.UnitCategory
import com.galtario.freedom.tool.utility.UnitConvertActivity
import com.galtario.freedom.tool.utility.UtilityCategoryActivity

/**
 * A target of the wrong type for its id fails with ClassCastException on the first click, not when
 * the listener is built.
 */
class FloatMenuClickListener(val target: ComponentCallbacks, val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            10 -> {
                (target as UnitConvertActivity).selectCategory(UnitCategory.LENGTH)
            }

            // The ball menu is removed before selection starts.
            0 -> {
                val service = target as FloatBrowserService
                service.removeBallMenu()
                service.startSelection()
            }

            1 -> {
                (target as AccelRewardDialog).dismissAllowingStateLoss()
            }

            2 -> {
                EarnPointsActivity.onChestClick(target as EarnPointsActivity)
            }

            3 -> {
                val activity = target as FloatClockActivity
                // The toast is shown first, then the clock screen's switches are refreshed.
                Toast.makeText(activity, R.string.sync_time_local, Toast.LENGTH_SHORT).show()
                activity.refreshSwitchStates()
            }

            4 -> {
                (target as CopyFeedActivity).loadType(CopyType.ADVICE)
            }

            5 -> {
                (target as LaoWangActivity).loadContent()
            }

            6 -> {
                SokobanActivity.Companion.actionStart(target as GameCategoryActivity)
            }

            7 -> {
                val gameView = (target as SokobanActivity).binding.gameView
                // Reloading the current levelIndex restarts the level the player is on. After the
                // cast on the line above, target is smart-cast to SokobanActivity, so updateLabels
                // needs no second cast and runs after the reload.
                gameView.loadLevel(gameView.levelIndex)
                target.updateLabels()
            }

            8 -> {
                (target as HotListActivity).loadData(true)
            }

            9 -> {
                (target as BmiActivity).showDialog("BMI 怎么算", BmiActivity.calcGuide)
            }

            else -> {
                // Catches every id not matched above, so target must then be a
                // UtilityCategoryActivity.
                BmiActivity.Companion.actionStart(target as UtilityCategoryActivity)
            }
        }
    }
}
