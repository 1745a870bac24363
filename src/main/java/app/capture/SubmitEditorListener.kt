/*
 * Submits the floating manual-input field when the keyboard's search action or Enter is pressed,
 * handing the binding and service to the service's static input handler.
 */
package app.capture

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.binding2.FloatManualInputBinding
import com.zenretra.zjivf.floatbrowser.FloatBrowserService

class SubmitEditorListener(
    val binding: FloatManualInputBinding,
    val service: FloatBrowserService
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Enter key-down is matched, so one press submits once. Returning true consumes
        // the event, so the keyboard's default action does not also run.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
            FloatBrowserService.handleManualInput(binding, service)
            return true
        }
        return false
    }
}
