/*
 * Lists ad kinds, each with a lookup key and a display label.
 */
package com.galtario.freedom.ad

enum class KitAdType(val key: String, val label: String) {
    SPLASH("splash", "开屏"),
    INTERSTITIAL("interstitial", "插屏"),
    BANNER("banner", "Banner"),
    FEED("feed", "信息流"),
    REWARDED("rewarded", "激励视频"),
    OTHER("other", "其它");

    companion object {
        /**
         * Null, empty, blank and unknown keys all give null; matching is exact and case-sensitive.
         */
        fun fromKey(key: String?): KitAdType? {
            if (key.isNullOrBlank()) return null
            return values().firstOrNull { it.key == key }
        }
    }
}
