/*
 * Sends the text and the direction code, as a string, through ApiHolder.api on the IO dispatcher
 * and turns the reply envelope into a TranslateResult. A not-ok envelope or a blank translation
 * throws IllegalStateException, which the screen shows as a failure.
 */
package com.galtario.freedom.tool.translate

import com.google.android.libraries.vision.visionkit.pipeline.alt.ApiHolder
import com.galtario.freedom.api.model.ToolTranslateBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.TranslateResult

object TranslateApi {

    suspend fun translate(type: Int, text: String): TranslateResult = withContext(Dispatchers.IO) {
        val envelope = ApiHolder.api.toolTranslate(ToolTranslateBody(text, type.toString()))
        if (!envelope.isOk) {
            throw IllegalStateException(envelope.msg ?: "翻译失败")
        }
        // 译文去掉首尾空白，为空则视为失败
        val translated = envelope.data?.text?.trim().orEmpty()
        if (translated.isBlank()) {
            throw IllegalStateException("译文为空")
        }
        // A missing type or desc becomes an empty string, which the screen filters out.
        TranslateResult(translated, envelope.data?.type ?: "", envelope.data?.desc ?: "")
    }
}
