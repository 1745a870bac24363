package history

/** 历史上的今天中的一件事。 */
data class HistoryEvent(val year: Int, val title: String, val type: String, val link: String)
