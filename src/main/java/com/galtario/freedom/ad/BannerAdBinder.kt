/*
 * Decides whether a banner may show in a container and, if so, hands it to KitAdHelper. bind
 * checks in order: a live activity, a non-null container, a non-blank remote banner id, an expired
 * ad-free window, the remote per-slot boolean and the global other-ad switch. Every failed check
 * after the container one hides the root, while the first two leave it untouched.
 * showBannerForFragment only forwards the fragment's activity.
 */
package com.galtario.freedom.ad

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.config.RemoteConfig
import com.galtario.biz.ad.AdSwitchHelper
import com.galtario.freedom.R
import com.galtario.kit.KitInitializer
import app.common.MmkvHolder

/**
 * Banner 广告绑定入口
 */
object BannerAdBinder {

    fun bind(
        activity: Activity?,
        layoutBannerAdRoot: FrameLayout?,
        slotKey: String
    ) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        val root = layoutBannerAdRoot
        if (root == null) {
            if (KitInitializer.isDebug()) {
                Log.i("AdFlow", "banner cancel: no container slot=$slotKey")
            }
            return
        }
        // One remote id serves every slot; slotKey only selects the on/off switch and the log
        // text.
        val adId = RemoteConfig.getString(
            "banner_ad_id",
            ""
        )
        if (adId.isBlank()) {
            if (KitInitializer.isDebug()) {
                Log.i("AdFlow", "banner cancel: adId empty slot=$slotKey")
            }
            root.visibility = View.GONE
            return
        }
        // 今日免广告：跳过（Banner 用本地时间戳）
        val freeExpire = MmkvHolder.mmkv?.decodeLong("today_ad_free_expire_time", 0L) ?: 0L
        // Example: expiry 1,000,000 with now at 999,000 skips the banner; at 1,000,000 or later,
        // or with 0 stored, the check passes.
        if (freeExpire > 0L && System.currentTimeMillis() < freeExpire) {
            if (KitInitializer.isDebug()) {
                Log.i("AdFlow", "banner cancel: today ad-free slot=$slotKey")
            }
            root.visibility = View.GONE
            return
        }
        // 广告位开关检查
        if (!RemoteConfig.getBoolean(slotKey, false)) {
            if (KitInitializer.isDebug()) {
                Log.i("AdFlow", "banner cancel: slot off key=$slotKey")
            }
            root.visibility = View.GONE
            return
        }
        // 全局"其他广告"开关：关闭后彻底不显示/不加载 Banner 广告
        if (!AdSwitchHelper.isOtherAdEnabled()) {
            if (KitInitializer.isDebug()) {
                Log.i("AdFlow", "banner cancel: other_ad off slot=$slotKey")
            }
            root.visibility = View.GONE
            return
        }
        // Uses the inner layoutBannerAd view when present, otherwise the root itself.
        val hostContainer: ViewGroup = root.findViewById<ViewGroup>(R.id.layoutBannerAd) ?: root
        if (KitInitializer.isDebug()) {
            Log.i("AdFlow", "banner trigger slot=$slotKey")
        }
        root.visibility = View.VISIBLE
        KitAdHelper.showBannerAd(
            activity,
            hostContainer,
            adId
        ) {
            // This trailing lambda hides the root again; when it runs is decided inside
            // KitAdHelper.showBannerAd.
            root.visibility = View.GONE
        }
    }

    fun showBannerForFragment(
        fragment: Fragment,
        layoutBannerAdRoot: FrameLayout?,
        slotKey: String
    ) = bind(fragment.activity, layoutBannerAdRoot, slotKey)

}
