package app.home

import android.content.Context
import com.galtario.freedom.tool.MineToolCard

/** 工具卡片面板：点击某张卡片即打开对应工具页 */
class ToolCardPanel(private val context: Context) {
    fun onCardClick(card: MineToolCard) {
        card.open(context)
    }
}
