/*
 * Clickable text span for the login screen that opens the protocol page with the "agreement" key
 * when tapped.
 */
package app.click

import android.text.style.ClickableSpan
import android.view.View
import com.galtario.freedom.mine.LoginActivity
import com.galtario.freedom.protocol.ProtocolActivity

class AgreementSpan(val activity: LoginActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        ProtocolActivity.start(activity, "agreement")
    }
}
