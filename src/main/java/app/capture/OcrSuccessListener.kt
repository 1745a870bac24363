/*
 * Resumes a waiting coroutine with the text recognized by ML Kit, with leading and trailing
 * whitespace trimmed.
 */
package app.capture

import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.text.Text
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class OcrSuccessListener(
    private val continuation: Continuation<String>
) : OnSuccessListener<Text> {
    override fun onSuccess(result: Text) {
        continuation.resume(result.text.trim())
    }
}
