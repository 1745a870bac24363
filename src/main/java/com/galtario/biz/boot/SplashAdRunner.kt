/*
 * Shows up to two splash ads in sequence. When the first layer is switched on, it runs in its own
 * container, and whether it finishes or fails it hands over to the second layer if that one is on.
 * Otherwise the listener's onComplete ends the flow, and onFirstSplashDone fires only between the
 * two layers. A host that is finishing or destroyed stops the flow at any step without notifying
 * the listener.
 */
package com.galtario.biz.boot

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.galtario.biz.ad.AdFlowLog
import com.galtario.freedom.ad.KitAdHelper
import com.galtario.kit.ext.CoroutineViewUtils
import splash.ColdSplashListener

//处理开屏广告
class SplashAdRunner(
    private val activity: AppCompatActivity,
    private val config: SplashAdConfig,
    private val onSplashAdCompleted: ColdSplashListener
) {
    /**
     * Set when the second layer is requested and never cleared in this class, so a runner requests
     * the second layer at most once.
     */
    private var secondRequesting = false

    fun showSplash(
        firstContainer: FrameLayout,
        secondContainer: FrameLayout,
        viewSkip: View
    ) {
        if (!isHostAlive(activity)) {
            AdFlowLog.i("splash cancel: host not alive")
            return
        }

        val switch1 = config.adSwitchKey1
        val switch2 = config.adSwitchKey2
        CoroutineViewUtils.logDebug(
            "splash trigger first=$switch1 second=$switch2 id1=${config.adId1} id2=${config.adId2}"
        )

        if (switch1) {
            if (!isHostAlive(activity)) {
                AdFlowLog.i("splash first cancel: host not alive")
                return
            }
            AdFlowLog.i("splash first request start id=${config.adId1}")
            KitAdHelper.showSplashAd(
                activity = activity,
                adId = config.adId1,
                container = firstContainer,
                onFinished = {
                    AdFlowLog.i("splash first finished")
                    handleFirstSplashResult(firstContainer, switch2, secondContainer)
                },
                onFailed = { error ->
                    AdFlowLog.i("splash first fail: $error")
                    handleFirstSplashResult(firstContainer, switch2, secondContainer)
                }
            )
            // Returning here leaves the second layer to the first layer's callbacks; without it,
            // both layers could be requested at the same time.
            return
        }

        // Example: switch1 false and switch2 true go straight to the second layer, while both
        // false complete at once.
        if (switch2) {
            CoroutineViewUtils.logDebug("splash first off, request second")
            showSecondSplashAd(secondContainer)
        } else {
            CoroutineViewUtils.logDebug("splash cancel: both layers off")
            onSplashAdCompleted.onComplete()
        }
    }

    /**
     * Whether the second layer finishes or fails, the flow ends with onComplete.
     */
    private fun showSecondSplashAd(container: FrameLayout) {
        if (!isHostAlive(activity)) {
            AdFlowLog.i("splash second cancel: host not alive")
            return
        }
        if (secondRequesting) {
            AdFlowLog.i("splash second cancel: already requesting")
            return
        }
        secondRequesting = true
        AdFlowLog.i("splash second request start id=${config.adId2}")
        KitAdHelper.showSplashAd(
            activity = activity,
            adId = config.adId2,
            container = container,
            onFinished = {
                AdFlowLog.i("splash second finished")
                onSplashAdCompleted.onComplete()
            },
            onFailed = { error ->
                AdFlowLog.i("splash second fail: $error")
                onSplashAdCompleted.onComplete()
            }
        )
    }

    /**
     * The first layer's finish and failure are treated alike, and switch2 is the value read when
     * showSplash started.
     */
    private fun handleFirstSplashResult(
        first: FrameLayout,
        switch2: Boolean,
        second: FrameLayout
    ) {
        if (switch2) {
            onSplashAdCompleted.onFirstSplashDone()
            first.visibility = View.GONE
            showSecondSplashAd(second)
        } else {
            AdFlowLog.i("splash done after first, second off")
            onSplashAdCompleted.onComplete()
        }
    }


    private companion object {
        /**
         * A null activity counts as not alive.
         */
        private fun isHostAlive(activity: AppCompatActivity?): Boolean {
            return activity != null && !activity.isDestroyed && !activity.isFinishing
        }
    }
}
