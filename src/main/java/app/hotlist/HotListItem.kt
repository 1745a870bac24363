package app.hotlist

/**
 * One list row. A blank label shows no badge, and desc defaults to empty.
 */
data class HotListItem(
    val displayRank: Int,
    val title: String,
    val hotText: String,
    val label: String,
    val url: String,
    val desc: String = "",
)
