package com.galtario.freedom.tool

import android.content.Context
import com.galtario.freedom.tool.copy.CopyCategoryActivity
import com.galtario.freedom.tool.game.GameCategoryActivity
import com.galtario.freedom.tool.hot.HotCategoryActivity
import com.galtario.freedom.tool.utility.UtilityCategoryActivity

/**
 * 「更多工具」页的分组，声明顺序即展示顺序；每组对应一个分类页（点组标题进入）。
 */
enum class ToolSection(
    val label: String,
    val filter: (MineToolCard) -> Boolean,
    val openCategory: (Context) -> Unit,
) {
    HOT("热榜", { it.name.startsWith("HOT_") }, { HotCategoryActivity.actionStart(it) }),
    COPY("文案", { it.name.startsWith("COPY_") }, { CopyCategoryActivity.actionStart(it) }),
    UTILITY("实用工具", { it.name.startsWith("UTILITY_") }, { UtilityCategoryActivity.actionStart(it) }),
    GAME("小游戏", { it.name.startsWith("GAME_") }, { GameCategoryActivity.actionStart(it) }),
}
