/*
 * Holds one ranked hot-list entry shown as one row, with desc optional.
 */
package app.hotlist

data class HotListItem(
    val displayRank: Int,
    val title: String,
    val hotText: String,
    val label: String,
    val url: String,
    val desc: String = "",
) {
    /** 热搜词：即标题，按它发起搜索。 */
    val keyword: String get() = title
}
