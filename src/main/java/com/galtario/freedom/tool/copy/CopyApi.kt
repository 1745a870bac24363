/*
 * Fetches copy text for a fixed key through ApiHolder.api. The two public fetchers only choose the
 * key. fetchTextByKey throws IllegalStateException on a failed response or blank text.
 */
package com.galtario.freedom.tool.copy

import com.google.android.libraries.vision.visionkit.pipeline.alt.ApiHolder
import com.galtario.freedom.api.model.ToolCopyBody
import model.CopyTextResult

object CopyApi {

    /** 按 key 请求文案，请求失败或内容为空时抛出 IllegalStateException。 */
    internal suspend fun fetchTextByKey(key: String): CopyTextResult {
        val env = ApiHolder.api.toolCopyText(ToolCopyBody(key))
        if (!env.isOk) {
            throw IllegalStateException(env.msg ?: "加载失败")
        }
        // Null data or null text becomes an empty string, so both cases fail the blank check
        // below.
        val text = env.data?.text?.trim().orEmpty()
        if (text.isBlank()) {
            throw IllegalStateException("内容为空")
        }
        return CopyTextResult(text)
    }

    suspend fun fetchLove(): CopyTextResult = fetchTextByKey("love")

    suspend fun fetchGongyu(): CopyTextResult = fetchTextByKey("gongyu")
}
