/*
 * Listens to the cold-start splash flow and logs each stage only when KitInitializer reports a
 * debug build. When the whole flow completes, it hands control back to SplashActivity.
 */
package app.splash2

import android.util.Log
import com.galtario.freedom.splash.SplashActivity
import com.galtario.kit.KitInitializer
import splash.ColdSplashListener

internal class ColdSplashFlowListener(
    private val splashActivity: SplashActivity,
) : ColdSplashListener {

    override fun onFirstSplashDone() {
        if (KitInitializer.isDebug()) {
            Log.i("AdFlow", "cold splash first layer done")
        }
    }

    override fun onComplete() {
        if (KitInitializer.isDebug()) {
            Log.i("AdFlow", "cold splash all done")
        }
        // Whether the splash really closes is decided by the activity's own idle check, not by
        // this listener.
        splashActivity.finishSplashIfIdle()
    }
}
