/*
 * Watches activity lifecycles to detect the app leaving and re-entering the foreground. On a
 * return flagged by fromSystemDialog, it may launch HotStartSplashActivity and, 500 ms later, show
 * an interstitial. onActivityStopped marks the transition through startedCount and inBackground,
 * and onActivityStarted then consumes it together with fromSystemDialog. canShowHotSplash and
 * canShowBackInterstitial gate each ad on page type, a 5-second cooldown, a remote ad id, the MMKV
 * ad-free expiry and remote switches. showBackInterstitial repeats the interstitial gates at show
 * time and counts shown ads.
 */
package com.galtario.freedom.shell

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import ad.sdk.getInterstitialTimes
import ad.sdk.getQuotaCount
import ad.sdk.resetDailyQuota
import app.config.RemoteConfig
import com.galtario.freedom.ad.KitAdHelper
import com.galtario.freedom.splash.HotStartSplashActivity
import com.galtario.freedom.splash.SplashActivity
import com.zenretra.zjivf.splash.SplashActivity as BrowserSplashActivity
import com.galtario.kit.KitInitializer
import com.galtario.kit.ext.CoroutineViewUtils
import app.common.MmkvHolder
import java.lang.ref.WeakReference

/**
 * activity生命周期监听类(热启动，触发APP切后台广告)
 */
class HotStartAdTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Starts minus stops. For example, A starts (1), B starts (2), A stops (1), B stops (0), and
     * reaching 0 marks background.
     */
    var startedCount = 0
    /**
     * Set only by onActivityStopped and cleared by the next onActivityStarted.
     */
    var inBackground = false
    /**
     * Stays set until a background-to-foreground transition consumes it; a return without it shows
     * no ads.
     */
    var fromSystemDialog = false
    /**
     * Timestamp of the last hot splash launch, used by canShowHotSplash for the 5000 ms cooldown.
     */
    var lastSplashTime = 0L
    /**
     * Written in showBackInterstitial before its config checks, so even a cancelled attempt
     * restarts the 5000 ms cooldown.
     */
    var lastInterstitialTime = 0L

    val mainHandler = Handler(Looper.getMainLooper())

    // 使用弱引用避免内存泄漏：引用当前栈顶Activity
    @Volatile
    var currentActivity: WeakReference<Activity>? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // Counted before the background check, so every start keeps the count balanced with
        // onActivityStopped.
        startedCount++
        if (!inBackground) {
            return
        }
        inBackground = false
        if (!fromSystemDialog) return

        // Cleared before the page-type check, so a return to a non-AppCompat page still consumes
        // the flag without showing ads.
        fromSystemDialog = false
        CoroutineViewUtils.logDebug("hot start foreground page=${activity.javaClass.simpleName}")
        if (activity !is AppCompatActivity) return
        try {
            if (canShowHotSplash(activity)) {
                lastSplashTime = System.currentTimeMillis()
                CoroutineViewUtils.logDebug("hot splash trigger -> HotStartSplashActivity")
                activity.startActivity(Intent(activity, HotStartSplashActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            } else {
                CoroutineViewUtils.logDebug("hot splash cancel: switch/interval/page")
            }
            // Independent of the splash branch: both ads can be scheduled on the same return, and
            // this check still uses the original activity.
            if (activity is FragmentActivity && canShowBackInterstitial(activity)) {
                CoroutineViewUtils.logDebug("hot interstitial trigger delayed")
                // Delayed by 500 ms; showBackInterstitial rechecks page state and all gates
                // because they can change within the delay.
                mainHandler.postDelayed(
                    {
                        showBackInterstitial(
                            activity, this
                        )
                    }, 500
                )
            } else {
                CoroutineViewUtils.logDebug("hot interstitial cancel: switch/interval/page")
            }
        } catch (e: Exception) {
            // Any exception from the checks or startActivity is swallowed and logged only when
            // KitInitializer.isDebug() is true.
            if (KitInitializer.isDebug()) Log.e("AdFlow", "hot start ad fail: ${e.message}", e)
        }
    }

    override fun onActivityResumed(activity: Activity) {

        // Each resume replaces the reference, so it points at the most recently resumed activity.
        currentActivity = WeakReference(activity) // 保存当前栈顶Activity
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        inBackground = startedCount == 0
        if (inBackground) {
            if (KitInitializer.isDebug()) Log.i("AdFlow", "app enter background")
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    fun canShowBackInterstitial(activity: FragmentActivity): Boolean {
        if (activity is HotStartSplashActivity || activity is SplashActivity || activity is BrowserSplashActivity) {
            return false
        }
        // Example: last attempt at 10000 ms and now 13000 ms gives 3000 < 5000, so it is refused.
        if (System.currentTimeMillis() - lastInterstitialTime < 5000) return false
        val adId = RemoteConfig.getString("index_ad_id", "")
        if (adId.isBlank()) {
            if (KitInitializer.isDebug()) Log.i("AdFlow", "hot interstitial cancel: adId empty")
            return false
        }
        // Yields 0 when mmkv is null or the key is missing, which means no ad-free period is
        // active.
        val expire =
            MmkvHolder.mmkv?.decodeLong("today_ad_free_expire_time", 0L) ?: 0L
        if (expire > 0L && System.currentTimeMillis() < expire) {
            if (KitInitializer.isDebug()) Log.i("AdFlow", "hot interstitial cancel: today ad-free")
            return false
        }

        if (!RemoteConfig.getBoolean("back_interstitial", false)) {
            if (KitInitializer.isDebug()) Log.i("AdFlow", "hot interstitial cancel: back_interstitial off")
            return false
        }
        // Example: 3 shown with 3 allowed gives 3 >= 3, so it is refused.
        if (getQuotaCount() >= getInterstitialTimes()) {
            val message = "hot interstitial cancel: daily quota ${getQuotaCount()}/${getInterstitialTimes()}"
            if (KitInitializer.isDebug()) Log.i("AdFlow", message)
            return false
        }
        return true
    }

    /**
     * Mirrors canShowBackInterstitial but uses splash_ad_id, needs either back_first or
     * back_second, and has no quota check.
     */
    fun canShowHotSplash(activity: Activity): Boolean {
        if (activity is HotStartSplashActivity || activity is SplashActivity || activity is BrowserSplashActivity) {
            return false
        }
        if (System.currentTimeMillis() - lastSplashTime < 5000) return false
        val adId = RemoteConfig.getString("splash_ad_id", "")
        if (adId.isBlank()) {
            if (KitInitializer.isDebug()) Log.i("AdFlow", "hot splash cancel: adId empty")
            return false
        }
        val expire =
            MmkvHolder.mmkv?.decodeLong("today_ad_free_expire_time", 0L) ?: 0L
        if (expire > 0L && System.currentTimeMillis() < expire) {
            if (KitInitializer.isDebug()) Log.i("AdFlow", "hot splash cancel: today ad-free")
            return false
        }
        val backFirst = RemoteConfig.getBoolean("back_first", false)
        val backSecond = RemoteConfig.getBoolean("back_second", false)
        // Only both switches being off cancels; either one on is enough.
        if (!backFirst && !backSecond) {
            if (KitInitializer.isDebug()) Log.i("AdFlow", "hot splash cancel: back_first/back_second off")
            return false
        }

        return true
    }

    /**
     * Only the held activity clears the reference; destroying any other activity leaves it in
     * place.
     */
    override fun onActivityDestroyed(activity: Activity) {
        // Activity销毁时清理引用避免内存泄漏

        currentActivity?.get()?.let {
            if (it == activity) {
                currentActivity = null
            }
        }
    }

    companion object TrackerHelper {

        /**
         * The caller must pass an AppCompatActivity, because both casts assume it;
         * onActivityStarted only reaches here after that check.
         */
        fun showBackInterstitial(
            activity: Activity, tracker: HotStartAdTracker,
        ) {
            val appCombat = activity as AppCompatActivity
            if (appCombat.isFinishing || appCombat.isDestroyed) {
                if (KitInitializer.isDebug()) Log.i("AdFlow", "hot interstitial cancel: page destroyed")
                return
            }
            tracker.lastInterstitialTime = System.currentTimeMillis()
            val fragmentActivity = activity as FragmentActivity

            val adId = RemoteConfig.getString("index_ad_id", "")
            if (adId.isBlank()) {
                if (KitInitializer.isDebug()) Log.i("AdFlow", "hot interstitial cancel: adId empty (show)")
                return
            }
            val expire =
                MmkvHolder.mmkv?.decodeLong("today_ad_free_expire_time", 0L) ?: 0L
            if (expire > 0L && System.currentTimeMillis() < expire) {
                if (KitInitializer.isDebug()) Log.i("AdFlow", "hot interstitial cancel: today ad-free (show)")
                return
            }
            if (!RemoteConfig.getBoolean("back_interstitial", false)) {
                if (KitInitializer.isDebug()) Log.i("AdFlow", "hot interstitial cancel: back_interstitial off (show)")
                return
            }
            if (getQuotaCount() >= getInterstitialTimes()) {
                if (KitInitializer.isDebug()) Log.i("AdFlow", "hot interstitial cancel: daily quota (show)")
                return
            }

            val requestMessage = "hot interstitial request start page=${fragmentActivity.javaClass.simpleName}"
            if (KitInitializer.isDebug()) Log.i("AdFlow", requestMessage)
            // KitAdHelper invokes the lambda; it calls resetDailyQuota first and then increments
            // the stored interstitial_quota_count.
            KitAdHelper.showInterstitialAd(fragmentActivity, adId) {

                resetDailyQuota()
                // Requires MmkvHolder.mmkv to be non-null here; for example, a stored 2 is written
                // back as 3.
                val count = MmkvHolder.mmkv!!.decodeInt("interstitial_quota_count", 0) + 1
                MmkvHolder.mmkv?.encode("interstitial_quota_count", count)
                val shownMessage = "hot interstitial shown count=${getQuotaCount()}/${getInterstitialTimes()}"
                if (KitInitializer.isDebug()) Log.i("AdFlow", shownMessage)
            }


        }


    }


}
