package history

/** 某月某日的历史事件列表。 */
data class HistoryTodayResult(val month: Int, val day: Int, val events: List<HistoryEvent>)
