/*
 * Runs when a rewarded ad is closed: if the activity is still alive and a row binding was given,
 * it re-enables that row's button and restores its watch text.
 */
package com.galtario.freedom.mine

import com.galtario.freedom.R
import app.binding.AdFreeStepItemBinding
import gdt.interstitial.ActivityUtils

/**
 * 激励广告关闭回调，实现 `() -> Unit`。
 */
internal class AdFreeRewardDismiss(private val activity: AdFreeActivity, private val binding: AdFreeStepItemBinding?) :
    () -> Unit {
    override fun invoke() {
        if (ActivityUtils.isActivityAlive(activity)) {
            // 恢复按钮可点击状态与文字
            binding?.btnAction?.let {
                it.isEnabled = true
                it.text = activity.getString(R.string.ad_free_btn_watch)
            }
        }
    }
}
