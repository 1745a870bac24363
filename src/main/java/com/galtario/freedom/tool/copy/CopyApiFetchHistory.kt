/*
 * Loads the history-today list through the shared API holder and converts it into a
 * HistoryTodayResult of HistoryEvent items.
 */
package com.galtario.freedom.tool.copy

import history.HistoryEvent
import history.HistoryTodayResult
import com.google.android.libraries.vision.visionkit.pipeline.alt.ApiHolder
import com.galtario.freedom.api.model.ToolCopyBody

suspend fun CopyApi.fetchHistory(): HistoryTodayResult {
    val resp = ApiHolder.api.toolCopyHistory(ToolCopyBody("history"))
    // An unsuccessful response or a null data payload throws an IllegalStateException instead of
    // returning a partial result.
    if (!resp.isOk) throw IllegalStateException(resp.msg ?: "加载失败")
    val payload = resp.data ?: throw IllegalStateException("数据为空")
    // A null list becomes zero events, and null title, type or link becomes an empty string. Year,
    // month and day pass through unchanged.
    val events = (payload.list ?: emptyList()).map {
        HistoryEvent(
            year = it.year,
            title = it.title ?: "",
            type = it.type ?: "",
            link = it.link ?: "",
        )
    }
    return HistoryTodayResult(month = payload.month, day = payload.day, events = events)
}
