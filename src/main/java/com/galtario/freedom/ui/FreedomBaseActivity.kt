/*
 * Base activity that adds ads and page-stay reporting to every subclass. onCreate is final, so
 * subclasses cannot skip it; after the parent's setup it tries the interstitial, then the banner,
 * each through a chain of early returns on the remote ad ID, the stored ad-free expiry, a per-page
 * slot hook and a remote switch. onResume stores an elapsedRealtime start and reports "open";
 * onPause reports "close" with the elapsed time and clears the start, with MainActivity left out
 * of both. Subclasses tune behaviour through the three protected open hooks.
 */
package com.galtario.freedom.ui

import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenretra.zjivf.hot.HotSearchActivity
import com.galtario.biz.ad.AdSwitchHelper
import com.galtario.freedom.R
import com.galtario.freedom.ad.KitAdHelper
import com.galtario.freedom.main.MainActivity
import com.galtario.freedom.track.PageRetentionTracker
import com.galtario.kit.KitInitializer
import com.galtario.kit.base.BaseKitActivity
import app.common.MmkvHolder
import app.config.RemoteConfig
import ad.sdk.getInterstitialTimes
import ad.sdk.getQuotaCount
import ad.sdk.resetDailyQuota

/**
 * 封装层基类，使页面停留上报、广告控制自动生效。
 */
abstract class FreedomBaseActivity<VB : ViewBinding>(
    inflate: (LayoutInflater) -> VB
) : BaseKitActivity<VB>(inflate) {

    /**
     * Zero means no "open" is waiting for its "close"; onPause resets it, so a second pause
     * without a resume sends nothing.
     */
    private var resumeTime: Long = 0L

    /**
     * Ads are tried only after super.onCreate returns, since the banner lookup uses findViewById
     * and needs the layout in place.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showInterstitialAd()
        showBannerAd()
    }

    /**
     * Checks run cheapest first and stop at the first failure: ad ID, ad-free window, page slot,
     * remote switch, then the daily quota.
     */
    private fun showInterstitialAd() {
        val adId = RemoteConfig.getString("index_ad_id", "")
        if (adId.isBlank()) {
            if (KitInitializer.isDebug()) Log.i("AdFlow", "interstitial cancel: adId empty page=${javaClass.simpleName}")
            return
        }
        // 今日免广告截止时间（毫秒），未过期则不展示
        val adFreeExpire = MmkvHolder.mmkv?.decodeLong("today_ad_free_expire_time", 0L) ?: 0L
        // A stored 0 means no ad-free period; an expiry still in the future cancels the ad, any
        // past one lets the flow go on.
        if (adFreeExpire > 0L && System.currentTimeMillis() < adFreeExpire) {
            if (KitInitializer.isDebug()) Log.i("AdFlow", "interstitial cancel: today ad-free page=${javaClass.simpleName}")
            return
        }
        // By default only HotSearchActivity qualifies; other pages must override
        // isInterstitialSlotPage.
        if (!isInterstitialSlotPage()) {
            if (KitInitializer.isDebug()) Log.i("AdFlow", "interstitial cancel: page slot off page=${javaClass.simpleName}")
            return
        }
        if (!RemoteConfig.getBoolean("interstitial", false)) {
            if (KitInitializer.isDebug()) Log.i("AdFlow", "interstitial cancel: interstitial off page=${javaClass.simpleName}")
            return
        }
        // With 2 shown and a limit of 2 the ad is skipped; at 1 of 2 it is requested.
        if (getQuotaCount() >= getInterstitialTimes()) {
            if (KitInitializer.isDebug()) {
                Log.i("AdFlow", "interstitial cancel: quota page=${javaClass.simpleName} shown=${getQuotaCount()}/${getInterstitialTimes()}")
            }
            return
        }
        if (KitInitializer.isDebug()) Log.i("AdFlow", "interstitial trigger page=${javaClass.simpleName}")
        // The stored counter is raised only in this callback, not when the ad is requested, and
        // resetDailyQuota runs before the counter is read.
        KitAdHelper.showInterstitialAd(this, adId) {
            resetDailyQuota()
            // Reads the stored count and writes back one more, so 1 becomes 2.
            val count = MmkvHolder.mmkv!!.decodeInt("interstitial_quota_count", 0) + 1
            MmkvHolder.mmkv?.encode("interstitial_quota_count", count)
            if (KitInitializer.isDebug()) {
                Log.i("AdFlow", "interstitial shown page=${javaClass.simpleName} count=${getQuotaCount()}/${getInterstitialTimes()}")
            }
        }
    }

    /**
     * Same style of gate chain as the interstitial, but gated by AdSwitchHelper instead of the
     * `interstitial` flag, and each cancel after a container is found also hides it.
     */
    private fun showBannerAd() {
        // Banner 必须由 FreedomBaseActivity 统一控制，业务 Activity 不允许直接调用 showBannerAd。
        val bannerContainer = getBannerContainer()
        if (bannerContainer == null) {
            if (KitInitializer.isDebug()) Log.i("AdFlow", "banner cancel: no container page=${javaClass.simpleName}")
            return
        }
        val adId = RemoteConfig.getString("banner_ad_id", "")
        if (adId.isBlank()) {
            if (KitInitializer.isDebug()) Log.i("AdFlow", "banner cancel: adId empty page=${javaClass.simpleName}")
            // The slot is set GONE so an empty banner area takes no space.
            bannerContainer.visibility = View.GONE
            return
        }
        val adFreeExpire = MmkvHolder.mmkv?.decodeLong("today_ad_free_expire_time", 0L) ?: 0L
        if (adFreeExpire > 0L && System.currentTimeMillis() < adFreeExpire) {
            if (KitInitializer.isDebug()) Log.i("AdFlow", "banner cancel: today ad-free page=${javaClass.simpleName}")
            bannerContainer.visibility = View.GONE
            return
        }
        if (!isBannerSlotPage()) {
            if (KitInitializer.isDebug()) Log.i("AdFlow", "banner cancel: page slot off page=${javaClass.simpleName}")
            bannerContainer.visibility = View.GONE
            return
        }
        if (!AdSwitchHelper.isOtherAdEnabled()) {
            if (KitInitializer.isDebug()) Log.i("AdFlow", "banner cancel: other_ad off page=${javaClass.simpleName}")
            bannerContainer.visibility = View.GONE
            return
        }
        if (KitInitializer.isDebug()) Log.i("AdFlow", "banner trigger page=${javaClass.simpleName}")
        bannerContainer.visibility = View.VISIBLE
        val targetContainer = bannerContainer as? ViewGroup
        if (targetContainer == null) {
            if (KitInitializer.isDebug()) Log.i("AdFlow", "banner cancel: container not ViewGroup page=${javaClass.simpleName}")
            return
        }
        // A layoutBannerAd child is used as the ad host when present and a ViewGroup; otherwise
        // the outer container is used.
        val adInnerContainer = targetContainer.findViewById<View>(R.id.layoutBannerAd) as? ViewGroup ?: targetContainer
        KitAdHelper.showBannerAd(this, adInnerContainer, adId) {
            // The callback hides the outer container, not just the inner host.
            bannerContainer.visibility = View.GONE
        }
    }

    /** 当前页面是否允许插屏广告。 */
    protected open fun isInterstitialSlotPage(): Boolean = this is HotSearchActivity

    /** 子页面支持 Banner 时返回容器；容器内有 id=layoutBannerAd 的子容器时广告放入其中。 */
    protected open fun getBannerContainer(): View? = findViewById(R.id.cardBannerAd) ?: findViewById(R.id.bannerAdSlot)

    /** 当前页面是否允许 Banner 广告。 */
    protected open fun isBannerSlotPage(): Boolean = this is HotSearchActivity

    /**
     * Returning early for MainActivity leaves resumeTime at 0, so onPause also sends nothing for
     * it.
     */
    override fun onResume() {
        super.onResume()
        if (this is MainActivity) return
        // elapsedRealtime does not change when the wall clock is changed, so durations stay
        // correct across clock changes.
        resumeTime = SystemClock.elapsedRealtime()
        val pageKey = javaClass.simpleName
        PageRetentionTracker.report(pageKey, "open")
    }

    override fun onPause() {
        if (this !is MainActivity && resumeTime > 0L) {
            // Resumed at 10,000 and paused at 13,500 gives a duration of 3,500 ms.
            val duration = SystemClock.elapsedRealtime() - resumeTime
            resumeTime = 0L
            val pageKey = javaClass.simpleName
            PageRetentionTracker.report(pageKey, "close", duration)
        }
        // The close report is queued before the parent's pause handling runs.
        super.onPause()
    }
}
