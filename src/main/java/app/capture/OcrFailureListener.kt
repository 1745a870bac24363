/*
 * Passes an ML Kit task failure into a waiting coroutine by resuming its continuation with the
 * task's exception.
 */
package app.capture

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class OcrFailureListener(
    private val continuation: Continuation<String>
) : OnFailureListener {
    override fun onFailure(error: Exception) {
        continuation.resumeWithException(error)
    }
}
