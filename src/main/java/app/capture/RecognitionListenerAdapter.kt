/*
 * Every result string is extracted with helper.readJsonString on the thread that delivered the
 * callback. Only the resulting text, or an error message, is posted through helper.mainHandler.
 */
package app.capture

import com.zenretra.zjivf.floatbrowser.VoskAsrHelper
import org.vosk.android.RecognitionListener

/**
 * Turns the recogniser's JSON callbacks into [VoskAsrHelper.RecognitionCallback] calls on the
 * main thread: "partial" for partial results, "text" for results and final results.
 */
class RecognitionListenerAdapter(
    private val helper: VoskAsrHelper,
    private val callback: VoskAsrHelper.RecognitionCallback,
) : RecognitionListener {
    override fun onPartialResult(hypothesis: String?) {
        val text = helper.readJsonString(hypothesis, "partial")
        // Posted rather than called directly so the callback can touch views; unlike the final
        // result, partial text is not filtered when empty.
        helper.mainHandler.post { callback.onPartial(text) }
    }

    override fun onResult(hypothesis: String?) {
        val text = helper.readJsonString(hypothesis, "text")
        helper.mainHandler.post { callback.onResult(text) }
    }

    override fun onFinalResult(hypothesis: String?) {
        val text = helper.readJsonString(hypothesis, "text")
        // An empty final result (nothing left unsaid) is not reported again.
        if (text.isNotEmpty()) helper.mainHandler.post { callback.onResult(text) }
    }

    override fun onError(exception: Exception?) {
        // A null exception, or one without a message, is reported as the fixed text "asr error",
        // so onError always receives a string.
        val message = exception?.message ?: "asr error"
        helper.mainHandler.post { callback.onError(message) }
    }

    override fun onTimeout() {
        helper.mainHandler.post { callback.onTimeout() }
    }
}
