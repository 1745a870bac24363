/*
 * Shows a rewarded ad after three checks, in this order: the activity is alive, no ad-free period
 * is active, and the rewarded flag is on. The first check that fails reports its reason through
 * onFailed and returns, so in this method onRewarded and onClosed are only handed to KitAdHelper.
 */
package com.galtario.biz.ad

import android.app.Activity
import androidx.annotation.Keep
import com.galtario.freedom.ad.KitAdHelper
import app.config.RemoteConfig
import app.common.MmkvHolder
import gdt.interstitial.ActivityUtils

@Keep
object RewardedAdHelper {

    fun show(
        activity: Activity,
        onRewarded: () -> Unit,
        onFailed: (String) -> Unit = {},
        onClosed: () -> Unit = {}
    ) {
        if (!ActivityUtils.isActivityAlive(activity)) {
            onFailed("activity not alive")
            return
        }

        val expire = MmkvHolder.mmkv?.decodeLong("today_ad_free_expire_time", 0L) ?: 0L
        if (expire > 0L && System.currentTimeMillis() < expire) {
            AdFlowLog.i("rewarded cancel: today ad-free")
            onFailed("today ad-free")
            return
        }

        if (!RemoteConfig.getBoolean("rewarded", false)) {
            AdFlowLog.i("rewarded cancel: rewarded off")
            onFailed("rewarded off")
            return
        }

        // The ad unit id comes from remote config, and all three callbacks are passed straight
        // through.
        val id = RemoteConfig.getString("rewarded_ad_id", "")
        AdFlowLog.i("rewarded trigger id=$id")

        KitAdHelper.showRewardedAd(
            activity = activity,
            adId = id,
            onRewarded = onRewarded,
            onClosed = onClosed,
            onFailed = onFailed
        )
    }
}
