/*
 * Advances the ad-free progress when a rewarded ad completes, but only for the step right after
 * the stored count. It saves the new count; on reaching the required total it stores today's
 * end-of-day time in MMKV under today_ad_free_expire_time, and otherwise it toasts the partial
 * progress. It then calls updateStatus and buildStepViews on the activity to redraw.
 */
package com.galtario.freedom.mine

import android.widget.Toast
import com.galtario.freedom.R
import app.common.MmkvHolder
import com.galtario.kit.ext.CoroutineViewUtils
import gdt.interstitial.ActivityUtils
import java.util.Calendar

/**
 * 激励广告观看成功回调，实现 `() -> Unit`。
 */
internal class AdFreeRewardSuccess(private val index: Int, private val activity: AdFreeActivity) :
    () -> Unit {
    override fun invoke() {
        CoroutineViewUtils.logDebug("reward success index=$index")
        if (ActivityUtils.isActivityAlive(activity)) {
            // Because every row has a listener, the index is checked against this count. With
            // count 1, only step 2's reward is accepted, and rewards for step 1 or step 3 change
            // nothing.
            val currentProgress = AdFreeProgress.watchedCount()
            // 只处理当前进度+1的按钮，防止用户点击错误的按钮
            if (index == currentProgress + 1) {
                // 推进进度 1 次（每看完一次广告 +1）
                val newProgress = (currentProgress + 1).coerceAtMost(AdFreeActivity.getRequiredTimes())
                // The capped value is saved, so the stored count never exceeds the current
                // required total.
                AdFreeProgress.saveCount(newProgress)
                val requiredTimes = AdFreeActivity.getRequiredTimes()
                if (newProgress >= requiredTimes) {

                    // 以当天 23:59:59.999 作为当日免广告的到期时间
                    val currentTime = Calendar.getInstance()
                    // Calendar.getInstance uses the device time zone, so finishing at 10:15 gives
                    // an expiry of 23:59:59.999 on the same local day.
                    currentTime.set(Calendar.HOUR_OF_DAY, 23)
                    currentTime.set(Calendar.MINUTE, 59)
                    currentTime.set(Calendar.SECOND, 59)
                    currentTime.set(Calendar.MILLISECOND, 999)
                    val expireTime = currentTime.timeInMillis
                    MmkvHolder.mmkv?.encode("today_ad_free_expire_time", expireTime)
                    // 提示已看完所有广告
                    Toast.makeText(activity, R.string.ad_free_toast_all_done, Toast.LENGTH_SHORT).show()
                } else {
                    // 未看完，显示当前进度提示
                    val prompt = activity.getString(R.string.ad_free_toast_one_done_format, newProgress, requiredTimes)
                    Toast.makeText(activity, prompt, Toast.LENGTH_SHORT).show()
                }
                // 更新整体进度显示、步骤按钮文字
                activity.updateStatus()
                // Status is refreshed before the rows are rebuilt; both read the count saved
                // above.
                activity.buildStepViews()
            }
        }
    }
}
