/*
 * Wraps Vosk speech recognition around one model that every helper instance shares. The model is
 * loaded once, through VoskModelStore when it is not yet installed. Each listening session builds
 * a 16 kHz Recognizer and a SpeechService around the model. startListening always stops the
 * previous session first, and stopListening releases both objects, so each helper runs at most one
 * session. Events reach the caller's RecognitionCallback through RecognitionListenerAdapter, which
 * also receives this helper.
 */
package com.zenretra.zjivf.floatbrowser

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import org.json.JSONObject
import org.vosk.LibVosk
import org.vosk.LogLevel
import org.vosk.Model
import org.vosk.Recognizer
import org.vosk.android.SpeechService
import app.capture.RecognitionListenerAdapter

class VoskAsrHelper(private val appContext: Context) {
    internal val mainHandler = Handler(Looper.getMainLooper())

    private var speechService: SpeechService? = null
    private var recognizer: Recognizer? = null

    /**
     * 加载模型。已缓存的 `sharedModel` 直接返回；否则经 [VoskModelStore.ensureModelReady]
     * 下载并解压（已安装则直接使用）。失败抛异常给调用方。
     *
     * `onProgress` 阶段：
     *   1  → 即将获取 URL
     *   3  → URL 拿到，准备下载
     *  3..90  → 下载（按 Content-Length 比例；未知时每 512 KiB +1）
     *  92  → 开始解压
     *  100  → 完成
     */

    fun loadModel(onProgress: ((Int) -> Unit)?): Model {
        // A cached model returns at once, so the progress callback is never invoked on this path.
        sharedModel?.let { return it }
        LibVosk.setLogLevel(LogLevel.WARNINGS)
        val base = VoskModelStore.ensureModelReady(appContext, onProgress)
        return Model(base.absolutePath).also { sharedModel = it }
    }

    fun startListening(callback: RecognitionCallback) {
        stopListening()
        try {
            // With no cached model, loading runs synchronously on the caller's thread and may
            // include a full download, with no progress reported.
            val model = sharedModel ?: loadModel(null)
            // The recognizer and the SpeechService must be given the same 16000 Hz sample rate.
            val recognizer = Recognizer(model, 16000.0f)
            this.recognizer = recognizer
            val speechService = SpeechService(recognizer, 16000.0f)
            this.speechService = speechService
            speechService.startListening(RecognitionListenerAdapter(this, callback))
        } catch (e: Exception) {
            Log.e("VoskAsrHelper", "start failed", e)
            // Releases whatever was created before the failure. The error message, or a fixed text
            // when there is none, goes to the callback instead of being thrown.
            stopListening()
            callback.onError(e.message ?: "asr start failed")
        }
    }

    fun stopListening() {
        // Errors from stop, shutdown or close are swallowed so the references are always cleared.
        speechService?.runCatching {
            stop()
            shutdown()
        }
        speechService = null
        // The service does not own the recognizer; closing it frees its native memory.
        recognizer?.runCatching { close() }
        recognizer = null
    }

    fun readJsonString(json: String?, key: String): String {
        // Null, empty or blank input, a missing key and unparseable JSON all give the empty
        // string.
        if (json.isNullOrBlank()) return ""
        return try {
            JSONObject(json).optString(key, "").trim()
        } catch (e: Exception) {
            ""
        }
    }


    interface RecognitionCallback {
        fun onPartial(text: String)

        fun onResult(text: String)

        fun onError(message: String)

        fun onTimeout()
    }

    companion object {
        /**
         * Volatile so that a model published by one thread is visible to the others. Because it
         * lives in the companion object, every helper instance shares it.
         */
        @Volatile
        var sharedModel: Model? = null
    }
}
