/*
 * Continues a banner request once the SDK init result arrives: a non-200 code or a finishing or
 * destroyed activity ends it through callback with a reason string, otherwise
 * KitAdHelper.loadBannerAd runs with the captured container and slot id.
 */
package com.galtario.freedom.ad

import android.app.Activity
import android.util.Log
import android.view.ViewGroup

/**
 * Banner SDK 初始化结果回调。
 */
internal class BannerSdkInitListener(
    private val callback: (String) -> Unit,
    private val activity: Activity,
    private val currentSlotId: String,
    private val hostContainer: ViewGroup
) : (Int, String?) -> Unit {

    override fun invoke(code: Int, msg: String?) {
        if (code != 200) {
            Log.e("KitAdHelper", "Banner SDK 初始化失败: code=$code msg=$msg")
            callback("SDK初始化失败")
        } else if (activity.isFinishing || activity.isDestroyed) {
            callback("宿主已销毁")
        } else {
            KitAdHelper.loadBannerAd(activity, hostContainer, currentSlotId, callback)
        }
    }
}
