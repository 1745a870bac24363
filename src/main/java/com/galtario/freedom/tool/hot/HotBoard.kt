/*
 * Lists the hot-list boards with their display labels; a null or unknown name resolves to DOUYIN.
 */
package com.galtario.freedom.tool.hot

enum class HotBoard(val label: String) {
    DOUYIN("抖音热榜"),
    WEIBO("微博热榜"),
    BAIDU("百度热榜"),
    ZHIHU("知乎热榜");

    companion object {
        fun fromName(name: String?): HotBoard = entries.firstOrNull { it.name == name } ?: DOUYIN
    }
}
