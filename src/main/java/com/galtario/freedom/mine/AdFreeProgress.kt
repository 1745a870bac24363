package com.galtario.freedom.mine

import app.common.MmkvHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 每日免广告进度：当天已看完的激励广告次数，按日期存储，跨天自动归零。
 */
object AdFreeProgress {
    private const val KEY_DAY = "ad_free_progress_day"
    private const val KEY_COUNT = "ad_free_progress_count"

    private fun today(): String = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date())

    /** 今日已看完的广告次数；记录不是今天的视为 0。 */
    @JvmStatic
    fun watchedCount(): Int {
        val mmkv = MmkvHolder.mmkv ?: return 0
        if (mmkv.decodeString(KEY_DAY, "") != today()) return 0
        return mmkv.decodeInt(KEY_COUNT, 0).coerceAtLeast(0)
    }

    /** 今日是否已完成：次数达到目标，或免广告到期时间未过。 */
    @JvmStatic
    fun isDoneToday(): Boolean {
        val expire = MmkvHolder.mmkv?.decodeLong("today_ad_free_expire_time", 0L) ?: 0L
        return watchedCount() >= requiredTimes() || (expire > 0L && System.currentTimeMillis() < expire)
    }

    /** 保存今日进度。 */
    @JvmStatic
    fun saveCount(count: Int) {
        val mmkv = MmkvHolder.mmkv ?: return
        mmkv.encode(KEY_DAY, today())
        mmkv.encode(KEY_COUNT, count)
    }

    /** 需要观看的次数。 */
    @JvmStatic
    fun requiredTimes(): Int = AdFreeActivity.getRequiredTimes()
}
