/*
 * Wraps a banner's TTNativeExpressAd so invoking it destroys the ad, logging instead of throwing
 * if destroy fails.
 */
package com.galtario.freedom.ad

import android.util.Log
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * Banner 广告关闭时的销毁动作：捕获 ad 引用，关闭时销毁以释放资源。
 */
internal class BannerAdDestroyAction(
    private val ad: TTNativeExpressAd
) : () -> Unit {
    override fun invoke() {
        try { ad.destroy() } catch (e: Exception) { Log.e("KitAdHelper", "Banner广告关闭销毁异常", e) }
    }
}
