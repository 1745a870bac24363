/*
 * Drives banner, interstitial, rewarded and splash ads through AdSdkManager and the TTAdSdk ad
 * SDK, keeping all state in one shared singleton. Each show method checks the host activity or ad
 * id, records a start event and hands a listener to AdSdkManager.init, which carries the request
 * on once the SDK is ready. Most show methods also call restoreCachedConfigs first. Banner loading
 * waits until its container has been measured, then sizes the slot from the container's width.
 * Splash state is shared with removeSplashAd, which tears it down once per round and reports
 * through onSplashFailed.
 */
package com.galtario.freedom.ad

import ad.sdk.BannerLoadListener
import ad.sdk.InterstitialAd
import ad.sdk.InterstitialShowListener
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.config.RemoteConfig
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.galtario.freedom.track.EventTracker
import com.galtario.kit.KitInitializer
import app.common.MmkvHolder
import util.MainThreadHandler
import java.util.Locale

object KitAdHelper {

    /**
     * Once the SDK is ready, starts loadBannerAd with the stored activity, container and id. An
     * init failure reports a fixed message to delegateFailCb and loads nothing. loadBannerAd reads
     * mContext, so mContext must be assigned before this runs.
     */
    class BannerInitCallback(
        private val activity: Activity,
        private val container: ViewGroup,
        private val adId: String,
        private val delegateFailCb: (String) -> Unit,
    ) : AdSdkInitCallback {
        override fun onInitComplete() {
            loadBannerAd(activity, container, adId, delegateFailCb)
        }

        override fun onInitFailed(msg: String) { delegateFailCb("广告SDK初始化失败") }
    }

    class RewardedInitCallback(
        private val activity: Activity,
        private val rewardedAdId: String,
        private val delegateReward: () -> Unit,
        private val delegateClose: () -> Unit,
        private val delegateFailCb: (String) -> Unit,
    ) : AdSdkInitCallback {
        override fun onInitComplete() {
            try {
                // Any exception that showAd throws synchronously is caught below and passed to
                // delegateFailCb as a message, so the caller hears about it instead of crashing.
                AdManager.showAd(
                    activity,
                    rewardedAdId,
                    object : RewardVideoCallback {
                        // The goods and number values are ignored. Any reward event just runs
                        // delegateReward.
                        override fun onReward(goods: String?, number: String?) {
                            delegateReward()
                        }

                        override fun onClose() {
                            delegateClose()
                        }

                        // Playback ending alone triggers nothing. The caller learns that the ad is
                        // over only through onClose.
                        override fun onVideoFinish() {
                        }

                        override fun onAdShowError(errorCode: String?, msg: String?) {
                            delegateFailCb("广告展示错误: code=$errorCode, msg=$msg")
                        }
                    })
            } catch (e: Exception) {
                delegateFailCb("调用广告失败: ${e.message}")
            }
        }

        override fun onInitFailed(msg: String) {
            delegateFailCb("广告SDK初始化失败")
        }
    }

    /**
     * Loads the splash ad into the given container once the SDK is ready. Every failure, at init
     * or at load time, goes through removeSplashAd.
     */
    class SplashInitCallback(
        private val activity: AppCompatActivity,
        private val container: ViewGroup,
        private val splashAdId: String,
    ) : AdSdkInitCallback {
        override fun onInitComplete() {
            AdManager.loadSplashAd(activity, splashAdId, container, object : SplashAdCallback {
                override fun onAdShowed() { EventTracker.track("splash_ad_show", null) }
                override fun onAdClicked() { EventTracker.track("splash_ad_click", null) }
                // removeSplashAd clears the splash views and calls onSplashFailed at most once per
                // round, even if several failures arrive.
                override fun onAdFailed(errorCode: String?, msg: String?) {
                    removeSplashAd("广告加载失败: code=$errorCode, msg=$msg")
                }
                override fun onAdCountdown(
                    countdownSeconds: Int,
                    totalDuration: Int
                ) {
                    if (KitInitializer.isDebug()) {
                        Log.d("AdFlow", "开屏倒计时: ${countdownSeconds}s")
                    }
                }
            })
        }

        override fun onInitFailed(msg: String) { removeSplashAd("广告SDK初始化失败") }
    }

    var bannerContainer: ViewGroup? = null
    @JvmField var splashContainer: FrameLayout? = null
    @JvmField var splashAd: CSJSplashAd? = null
    @JvmField var bannerExpressAd: TTNativeExpressAd? = null
    /**
     * Guards removeSplashAd so that teardown and the failure callback run once per splash round.
     * showSplashAd sets it back to false.
     */
    @JvmField var splashRemoved = false

    /**
     * Set before SDK init by the banner, rewarded and splash methods. Banner and rewarded store
     * the application context, while splash stores the activity itself. loadBannerAd reads it, so
     * reading it before any assignment throws.
     */
    lateinit var mContext: Context

    /**
     * Filled by showSplashAd and cleared by removeSplashAd.
     */
    @JvmField var onSplashFinished: (() -> Unit)? = null
    @JvmField var onSplashFailed: ((String) -> Unit)? = null
    lateinit var adNative: TTAdNative


    /** 上报广告收益明细，价格统一保留 3 位小数 */
    @JvmStatic
    fun trackAdIncome(type: KitAdType, price: String) {
        var priceParam = price.trim()
        val priceValue = priceParam.toDoubleOrNull()
        if (priceValue != null) {
            // Locale.US keeps a dot as the decimal separator on every device. For example, "
            // 1.23456 " is trimmed, then formatted as "1.235". A value that does not parse, such
            // as "abc", is sent as it is.
            priceParam = String.format(Locale.US, "%.3f", priceValue)
        } else if (priceParam.isEmpty()) {
            priceParam = "0.000"
        }
        EventTracker.track("ad_income_detail", mapOf("type" to type.key, "price" to priceParam))

        // 开发者模式下 toast 提示广告收益
        val mmkv = MmkvHolder.mmkv
        // If MmkvHolder.mmkv is null, developer mode counts as off and no toast is shown.
        val isDebug = mmkv?.decodeBool("freedom_developer_mode", false) ?: false
        if (isDebug) {
            MainThreadHandler.showToast("ad_income: ${type.label} / $priceParam")
        }
    }

    /**
     * Makes the container visible and retries until it has a width. It then builds an AdSlot from
     * that width and a fixed 50 dp height, and starts a banner express load. The result goes to
     * BannerLoadListener on the main thread.
     */
    fun loadBannerAd(activity: Activity,
                     container: ViewGroup,
                     adId: String,
                     onFailed: (String) -> Unit,
                     attempt: Int = 0) {
        // 先显示容器，否则 GONE 的容器永远测不出宽度
        container.visibility = View.VISIBLE
        // 容器尚未完成测量时，等布局后再加载（最多重试 20 次）
        if (container.width <= 0) {
            // attempt starts at 0 and each retry waits 50 ms. The container therefore gets 20
            // retries, about one second, to be laid out before onFailed fires.
            if (attempt >= 20) { onFailed("Banner容器宽度为0"); return }
            container.postDelayed({ loadBannerAd(activity, container, adId, onFailed, attempt + 1) }, 50)
            return
        }
        val density = activity.resources.displayMetrics.density
        val width = container.width
        // For example, a 1080 px container at density 3 gives 360 dp, and the 50 dp height gives
        // 150 px. Pixel sizes go to the image size and dp sizes go to the express size.
        val widthDp = width / density
        val heightDp = 50f
        val heightPx = (density * heightDp).toInt()
        Log.i("KitAdHelper",
            "Banner广告容器尺寸: width=${width}px → ${widthDp}dp, express=${widthDp}x${heightDp}dp, adId=$adId")
        val adSlot = AdSlot.Builder()
            .setCodeId(adId)
            .setImageAcceptedSize(width, heightPx)
            .setExpressViewAcceptedSize(widthDp, heightDp)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("show_adn_load_error_detail", true)
                    .build()
            )
            .build()
        val handler = Handler(Looper.getMainLooper())
        // A new TTAdNative is created from mContext on every load, rather than reusing adNative.
        val bannerAdNative = TTAdSdk.getAdManager().createAdNative(mContext)
        Log.i("KitAdHelper", "开始加载 Banner Express 广告, adId=$adId, size=${width}x${heightPx}px")
        bannerAdNative.loadBannerExpressAd(adSlot, BannerLoadListener(handler, onFailed, activity, container, density))
    }

    /**
     * Checks the activity and ad id, then stores the container and application context and starts
     * SDK init. The banner is loaded from BannerSdkInitListener.
     */
    fun showBannerAd(activity: Activity,
                     container: ViewGroup,
                     adId: String,
                     onFailed: (String) -> Unit) {
        if (KitInitializer.isDebug()) {
            Log.i("AdFlow", "kit banner request id=" + adId)
        }
        // 检查外层页面是否已销毁
        if (activity.isFinishing || activity.isDestroyed) {
            onFailed("宿主已销毁"); return
        }
        if (adId.isBlank()) {
            onFailed("广告位ID为空")
            return
        }
        EventTracker.track("banner_start", null)
        // Only failures after banner_start are recorded as banner_fail. The two early returns
        // above call onFailed without tracking anything.
        val trackedFail: (String) -> Unit = { msg ->
            EventTracker.track("banner_fail", mapOf("reason" to msg))
            onFailed(msg)
        }
        bannerContainer = container
        mContext = activity.applicationContext
        AdSdkManager.restoreCachedConfigs(mContext)
        AdSdkManager.init(mContext, BannerSdkInitListener(trackedFail, activity, adId, container))
    }

    lateinit var interstitialAdUtils: InterstitialAd
    fun showInterstitialAd(activity: Activity,
                           adId: String,
                           onFinished: () -> Unit) {
        // This failure handler only records the reason as an interstitial_fail event. The caller's
        // onFinished is reached only through InterstitialShowListener.
        val onFailed: (String) -> Unit = { msg ->
            EventTracker.track("interstitial_fail", mapOf("reason" to msg))
        }
        if (KitInitializer.isDebug()) {
            Log.i("AdFlow", "kit interstitial request id=" + adId)
        }
        if (adId.isBlank()) {
            onFailed("广告位ID为空")
            return
        }
        EventTracker.track("interstitial_start", null)

        if (adId.isBlank()) {
            onFailed("广告位ID为空"); return
        }

        // The InterstitialAd is reused while the adId stays the same; each call points it at the
        // current activity and listener before loading.
        AdSdkManager.init(activity.applicationContext) { code, _ ->
            if (code != 200) { onFailed("广告SDK初始化失败"); return@init }
            // Init can complete after the activity has gone away, so this is checked again inside
            // the callback.
            if (activity.isFinishing || activity.isDestroyed) { onFailed("宿主已销毁"); return@init }
            if (::interstitialAdUtils.isInitialized && interstitialAdUtils.adSlot.codeId == adId) {
                interstitialAdUtils.mActivity = activity
            } else {
                interstitialAdUtils = InterstitialAd(activity, adId)
            }
            Log.d("showAd", "showAd开始加载$adId")
            // The listener is replaced on every call, so only the latest caller's onFinished and
            // the latest failure handler are attached.
            interstitialAdUtils.listener = InterstitialShowListener(onFinished, onFailed)
            interstitialAdUtils.load()
        }
    }

    /**
     * A single flag shared by every use of invokeOnce. Only showRewardedAd resets it, at the start
     * of each rewarded round.
     */
    @JvmField var callbackInvoked = false

    /** 同一轮广告中只回调一次 */
    @JvmStatic
    fun invokeOnce(call: (String)->Unit, msg: String) {
        // The first call in a round wins. Later calls are dropped until the flag is reset.
        if (!callbackInvoked) {
            callbackInvoked = true
            call(msg)
        }
    }

    fun showRewardedAd(
        activity: Activity,
        adId: String,
        onRewarded: () -> Unit,
        onClosed: () -> Unit,
        onFailed: (String) -> Unit,
    ) {

        if (KitInitializer.isDebug()) {
            Log.i("AdFlow", "kit rewarded request id=" + adId)
        }
        // 检查外层页面是否已销毁
        if (activity.isFinishing || activity.isDestroyed) {
            onFailed("宿主已销毁")
            return
        }

        // ifEmpty falls back only on an empty string: the given id, then the remote config value,
        // then findAdId, with null turned into "". A whitespace-only id is not empty, so it is
        // kept and then rejected by isBlank below.
        val finalAdId = adId.ifEmpty {
            RemoteConfig.getString("rewarded_ad_id", "")
        }.ifEmpty { AdSdkManager.findAdId("rewarded_ad") ?: "" }

        if (finalAdId.isBlank()) {
            onFailed("广告位ID为空")
            return
        }

        EventTracker.track("rewarded_start", null)

        // 重置单次回调标记
        callbackInvoked = false

        mContext = activity.applicationContext

        AdSdkManager.restoreCachedConfigs(mContext)
        AdSdkManager.init(mContext, RewardedAdSdkInitListener(
            onFailed,
            activity, finalAdId,
            onRewarded,
            onClosed,
        ))
    }

    /**
     * Validates the id and container, then stores the callbacks and container for removeSplashAd
     * and starts SDK init with SplashSdkInitListener.
     */
    fun showSplashAd(
        activity: AppCompatActivity,
        adId: String,
        container: ViewGroup,
        onFinished: () -> Unit,
        onFailed: (String) -> Unit,
    ) {
        if (KitInitializer.isDebug()) {
            Log.i("AdFlow", "kit splash request id=" + adId)
        }
        if (adId.isBlank()) {
            onFailed("广告位ID为空"); return
        }
        EventTracker.track("splash_ad_start", null)
        mContext = activity

        // The splash container must be a FrameLayout. This return happens before any splash state
        // is written, so the previous round's state is left as it was.
        val frameLayout = container as? FrameLayout
            ?: return onFailed("开屏容器无效")
        onSplashFinished = onFinished
        onSplashFailed = onFailed
        // A new round starts as not removed, so a later removeSplashAd call will tear it down and
        // report again.
        splashRemoved = false
        splashContainer = frameLayout

        if (adId.isBlank()) {
            Log.w("KitAdHelper", "无有效广告配置，跳过广告")
            removeSplashAd("无广告ID")
            return
        }

        AdSdkManager.restoreCachedConfigs(mContext)
        AdSdkManager.init(mContext, SplashSdkInitListener(activity, frameLayout, adId))
    }

    /**
     * Removes the splash view and clears the container at most once per round, then sends msg to
     * the stored failure callback.
     */
    @JvmStatic
    fun removeSplashAd(msg: String) {
        if (splashRemoved) return
        splashRemoved = true
        try {
            // The view is removed from its actual parent, which need not be the splash container.
            splashAd?.splashView?.let { view ->
                (view.parent as? ViewGroup)?.removeView(view)
            }
            splashContainer?.removeAllViews()
        } catch (e: Exception) {
            Log.e("KitAdHelper", "移除广告视图异常", e)
        } finally {
            // Runs even if removal throws, so the next round never sees the old ad or container.
            splashAd = null
            splashContainer = null
        }
        // Both callbacks are cleared before the call. A callback that starts a new splash
        // therefore keeps the new callbacks it installs. onSplashFinished is discarded here
        // without being called.
        val cb = onSplashFailed
        onSplashFinished = null
        onSplashFailed = null
        cb?.invoke(msg)
    }
}
