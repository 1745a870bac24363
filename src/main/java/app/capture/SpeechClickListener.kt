/*
 * Handles the two buttons of the floating speech panel: id 0 searches the recognised text, and any
 * other id restarts recognition.
 */
package app.capture

import android.view.View
import android.widget.Toast
import com.zenretra.zjivf.floatbrowser.FloatBrowserService
import com.youmin.xunjiebrowser.R

class SpeechClickListener(val actionId: Int, val service: FloatBrowserService) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                // Trimming makes whitespace-only text count as empty, which shows a toast.
                // Otherwise the trimmed text is searched.
                val text = service.speechText.trim()
                if (text.isEmpty()) {
                    Toast.makeText(service, R.string.float_speech_empty, Toast.LENGTH_SHORT).show()
                } else {
                    service.searchSpeech(text)
                }
            }

            else -> {
                service.startRecognition()
            }
        }
    }
}
