/*
 * Fetches a sign's horoscope through the remote API on the IO dispatcher and maps it into a
 * HoroscopePage. A failed or empty envelope throws IllegalStateException. Null nested fields
 * become empty strings. Fortune items are cleaned and filtered, so the page holds only entries
 * with both a title and a description.
 */
package com.galtario.freedom.tool.utility

import app.calculator.HoroscopeFortuneItem
import app.calculator.HoroscopePage
import com.google.android.libraries.vision.visionkit.pipeline.alt.ApiHolder
import com.galtario.freedom.api.model.ToolHoroscopeBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object HoroscopeApi {
    /** 获取星座运势；失败时抛出异常，由调用方处理。 */
    suspend fun fetch(sign: String): HoroscopePage = withContext(Dispatchers.IO) {
        val api = ApiHolder.api
        val body = ToolHoroscopeBody(astro = sign)
        val envelope = api.getHoroscope(body)
        if (!envelope.isOk) throw IllegalStateException(envelope.msg ?: "加载失败")
        val raw = envelope.data ?: throw IllegalStateException("数据为空")
        // The page's sign is the requested name, not a value from the response.
        HoroscopePage(
            sign = sign,
            luckyColor = raw.luck?.color.orEmpty(),
            luckyNumber = raw.luck?.number.orEmpty(),
            fitting = raw.fitting.orEmpty(),
            avoid = raw.avoid.orEmpty(),
            items = raw.fortune.orEmpty()
                .map {
                    HoroscopeFortuneItem(
                        title = it.title.orEmpty(),
                        index = it.index.orEmpty(),
                        desc = it.desc.orEmpty().replace("星)座)屋", "").trim(),
                    )
                }
                .filter { it.title.isNotBlank() && it.desc.isNotBlank() },
        )
    }
}
