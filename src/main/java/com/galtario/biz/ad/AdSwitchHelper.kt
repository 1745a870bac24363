/*
 * Decides whether each ad placement may show by reading a boolean flag from RemoteConfig under a
 * fixed key. While a stored ad-free expiry time lies in the future, every placement reads as off.
 * Every public check goes through resolveAd, so each call reads storage and remote config again
 * and logs its result. Banner checks also require the other_ad flag to be on.
 */
package com.galtario.biz.ad

import androidx.annotation.Keep
import app.config.RemoteConfig
import app.common.MmkvHolder

@Keep
object AdSwitchHelper {

    /**
     * Example: with an expiry of 5000 and a current time of 4999, the result is false and
     * RemoteConfig is never read. At 5000, or with no stored value (0, also used when the store is
     * null), the remote flag decides.
     */
    private fun resolveAd(key: String, defaultValue: Boolean = false): Boolean {
        val expire = MmkvHolder.mmkv?.decodeLong("today_ad_free_expire_time", 0L) ?: 0L
        if (expire > 0L && System.currentTimeMillis() < expire) {
            AdFlowLog.i("ad[$key] cancel: today ad-free")
            return false
        }
        val remote = RemoteConfig.getBoolean(key, defaultValue)
        AdFlowLog.i("ad[$key] => $remote")
        return remote
    }

    fun isEnabled(key: String, defaultValue: Boolean=false): Boolean {
       return resolveAd(key, defaultValue)
    }

    fun isSplashFirstEnabled() = resolveAd("splash_first")

    fun isSplashSecondEnabled() = resolveAd("splash_second")

    fun isBackFirstEnabled() = resolveAd("back_first")

    fun isBackSecondEnabled() = resolveAd("back_second")

    fun isAnyColdSplashEnabled(): Boolean {
        return isSplashFirstEnabled() || isSplashSecondEnabled()
    }

    fun isAnyHotSplashEnabled(): Boolean {
        return isBackFirstEnabled() || isBackSecondEnabled()
    }

    fun isFeatureAdEnabled() = resolveAd("feature_ad")

    fun isInterstitialEnabled() = resolveAd("interstitial")

    fun isRewardedEnabled() = resolveAd("rewarded")

    fun isVideoFeedUnlockEnabled() = resolveAd("tool_video_feed_unlock")

    fun isToolInterstitialEnabled() = resolveAd("tool_interstitial")

    fun isBackInterstitialEnabled() = resolveAd("back_interstitial")

    fun isOtherAdEnabled() = resolveAd("other_ad")

    /**
     * Because && short-circuits, the banner key is not read or logged when other_ad is off.
     */
    fun isBannerLotteryEnabled() = isOtherAdEnabled() && resolveAd("banner_lottery")

    fun isBannerEggEnabled() = isOtherAdEnabled() && resolveAd("banner_egg")

    /**
     * Gives the same result as isBannerDialogEnabled, which reads the banner_earn_dialog key.
     */
    fun isBannerEarnDialogEnabled() = isBannerDialogEnabled()

    fun isBannerToolPageEnabled() = isOtherAdEnabled() && resolveAd("banner_tool_page")

    fun isBannerToolBoxEnabled() = isOtherAdEnabled() && resolveAd("banner_tool_box")

    fun isBannerEarnSignEnabled() = isOtherAdEnabled() && resolveAd("banner_earn_sign")

    fun isBannerMineEnabled() = isOtherAdEnabled() && resolveAd("banner_mine")

    fun isBannerDialogEnabled() = isOtherAdEnabled() && resolveAd("banner_earn_dialog")
}
