/*
 * Routes a click by the numeric kind, casting target and argument to match: kind 0 selects a meal
 * slot and any other value opens a tool card.
 */
package app.dialog

import android.view.View
import app.home.ToolCardPanel
import com.galtario.freedom.dialog.EarnMealDialog
import com.galtario.freedom.tool.MineToolCard

class OptionClickListener(
    private val kind: Int,
    private val target: Any,
    private val arg: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as EarnMealDialog).selectSlot((arg as EarnMealDialog.MealOption).slot)
            else -> (target as ToolCardPanel).onCardClick(arg as MineToolCard)
        }
    }
}
