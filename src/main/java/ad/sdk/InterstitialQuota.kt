/*
 * Keeps a daily interstitial counter in MMKV next to the day it belongs to. getQuotaCount resets
 * the counter first, so a count stored on an earlier day reads as 0.
 */
package ad.sdk

import app.config.RemoteConfig
import app.common.MmkvHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

val dayFmt = SimpleDateFormat("yyyyMMdd", Locale.US)

fun resetDailyQuota() {
    val today = dayFmt.format(Date())
    if (MmkvHolder.mmkv?.decodeString(KEY_QUOTA_DAY, "") != today) {
        MmkvHolder.mmkv?.encode(KEY_QUOTA_DAY, today)
        MmkvHolder.mmkv?.encode(KEY_QUOTA_COUNT, 0)
    }
}

fun getInterstitialTimes(): Int {
    val value = RemoteConfig.getString(KEY_INTERSTITIAL_TIMES, INTER_DEFAULT.toString())
        .trim()
        .toIntOrNull()
        ?: INTER_DEFAULT
    // Blank, non-numeric or negative remote values all fall back to 10.
    return if (value >= 0) value else INTER_DEFAULT
}

fun getQuotaCount(): Int {
    resetDailyQuota()
    return MmkvHolder.mmkv!!.decodeInt(KEY_QUOTA_COUNT, 0)
}

private val KEY_INTERSTITIAL_TIMES = "interstitial_times"
private val KEY_QUOTA_DAY = "interstitial_quota_day"
private val KEY_QUOTA_COUNT = "interstitial_quota_count"
private val INTER_DEFAULT = 10
