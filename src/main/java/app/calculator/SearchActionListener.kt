/*
 * Runs the weather screen's query when the keyboard's search action fires and reports it handled;
 * any other action returns false, so default handling continues.
 */
package app.calculator

import com.galtario.freedom.tool.utility.WeatherActivity

class SearchActionListener(private val activity: WeatherActivity) :
    android.widget.TextView.OnEditorActionListener {
    override fun onEditorAction(
        v: android.widget.TextView?,
        actionId: Int,
        event: android.view.KeyEvent?
    ): Boolean {
        return if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
            activity.query(); true
        } else false
    }
}
