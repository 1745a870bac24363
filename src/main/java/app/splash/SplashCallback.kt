/*
 * Receives the cold-splash flow's progress and, on completion, opens the main screen on the UI
 * thread, unless privacyShown is set or the activity is finishing. Debug builds log each stage.
 */
package app.splash

import android.util.Log
import splash.ColdSplashListener
import com.zenretra.zjivf.splash.SplashActivity
import com.galtario.kit.KitInitializer

/**
 * 冷启动监听回调
 *
 * 接收广告流程的进展通知，全部完成后在条件满足时
 * 于主线程触发 SplashActivity 进入首页的流程
 */
class SplashCallback(private val activity: SplashActivity) : ColdSplashListener {

    override fun onFirstSplashDone() {
        if (KitInitializer.isDebug()) {
            Log.i("AdFlow", "cold splash first layer done")
        }
    }

    override fun onComplete() {
        if (KitInitializer.isDebug()) {
            Log.i("AdFlow", "cold splash all done")
        }
        if (!activity.privacyShown && !activity.isFinishing) {
            activity.runOnUiThread { activity.gotoMain() }
        }
    }
}
