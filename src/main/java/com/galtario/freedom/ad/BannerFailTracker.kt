package com.galtario.freedom.ad

import com.galtario.freedom.track.EventTracker

/**
 * Banner 广告加载失败回调包装：触发 EventTracker 上报 banner_fail 后转发给原始 callback。
 */
internal class BannerFailTracker(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    /**
     * Tracks before forwarding, so the event is recorded even if the callback throws.
     */
    override fun invoke(reason: String) {
        EventTracker.track("banner_fail", null)
        callback(reason)
    }
}
