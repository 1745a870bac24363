/*
 * Reuses the ColdSplashListener contract for the hot-start splash. It logs each stage only in
 * debug builds, and once every layer is done it closes HotStartSplashActivity.
 */
package app.splash2

import android.util.Log
import com.galtario.freedom.splash.HotStartSplashActivity
import com.galtario.kit.KitInitializer
import splash.ColdSplashListener

internal class HotSplashFlowListener(
    private val splashActivity: HotStartSplashActivity,
) : ColdSplashListener {

    override fun onFirstSplashDone() {
        if (KitInitializer.isDebug()) {
            Log.i("AdFlow", "hot splash first layer done")
        }
    }

    override fun onComplete() {
        if (KitInitializer.isDebug()) {
            Log.i("AdFlow", "hot splash all done")
        }
        // Unlike the cold listener, this finishes the splash with no idle check once the flow
        // reports completion.
        splashActivity.finishSplash()
    }
}
