package app.home

import android.content.Context
import com.galtario.freedom.tool.MineToolCard

/**
 * 「我的」页工具格子（远程配置 mine_tool_card / tool_order）：给出当前要展示的工具，点击时打开它。
 */
class ToolCardPanel(private val context: Context) {

    /** 当前启用的工具格子；没有启用项时为 null（不展示） */
    val card: MineToolCard?
        get() = MineToolCard.resolveEnabled()

    fun onCardClick(card: MineToolCard) {
        card.open(context)
    }
}
