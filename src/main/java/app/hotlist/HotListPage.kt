/*
 * Pairs a list of hot-list entries with its update time, kept as text.
 */
package app.hotlist

data class HotListPage(
    val updateTime: String,
    val list: List<HotListItem>
)
