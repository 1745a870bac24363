/*
 * Loads what the user typed into the floating browser's search field when the search action or
 * Enter key-down fires. The text is turned into a URL by KeyValue.toUrl and sent to the service's
 * web view.
 */
package app.capture

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.binding2.FloatBrowserBinding
import app.util.KeyValue
import com.zenretra.zjivf.floatbrowser.FloatBrowserService

class UrlEnterListener(val binding: FloatBrowserBinding, val service: FloatBrowserService) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var result = false
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
            // A null Editable becomes "" and the text is trimmed, so whitespace-only input loads
            // nothing.
            val query = binding.etFloatSearch.text?.toString().orEmpty().trim()
            if (query.isNotEmpty()) {
                // If the service has no browser binding or web view yet, the safe calls skip the
                // load silently.
                service.browserBinding?.floatWebView?.loadUrl(KeyValue.toUrl(query))
            }
            // The event is consumed even when nothing loads, so an empty Enter does nothing else.
            result = true
        }
        return result
    }
}
