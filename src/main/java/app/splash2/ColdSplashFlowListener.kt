package app.splash2

import android.util.Log
import com.galtario.freedom.splash.SplashActivity
import com.galtario.kit.KitInitializer
import g3.ColdSplashListener

internal class ColdSplashFlowListener(
    private val splashActivity: SplashActivity,
) : ColdSplashListener {

    override fun onFirstLayerDone() {
        if (KitInitializer.isDebug()) {
            Log.i("AdFlow", "cold splash first layer done")
        }
    }

    override fun onAllDone() {
        if (KitInitializer.isDebug()) {
            Log.i("AdFlow", "cold splash all done")
        }
        // Calls finishSplashIfIdle, not finishSplash as the hot flow does. The first layer never
        // closes the splash.
        splashActivity.finishSplashIfIdle()
    }
}
