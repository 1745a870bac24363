/*
 * Handles a failed rewarded ad for one step. It logs the step index and reason, then, only while
 * the activity is alive, re-enables that row's button, restores its text and shows a short failure
 * toast.
 */
package com.galtario.freedom.mine

import android.widget.Toast
import com.galtario.freedom.R
import app.binding.AdFreeStepItemBinding
import com.galtario.kit.ext.CoroutineViewUtils
import gdt.interstitial.ActivityUtils

/**
 * 激励广告观看失败回调，实现 `(String) -> Unit`。
 */
internal class AdFreeRewardFailure(
    private val index: Int,
    private val activity: AdFreeActivity,
    private val binding: AdFreeStepItemBinding?
) : (String) -> Unit {

    override fun invoke(reason: String) {
        CoroutineViewUtils.logDebug("reward fail index=$index reason=$reason")

        // Logging comes before this check, so failures are recorded even after the screen has
        // gone.
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }

        binding?.btnAction?.let {
            it.isEnabled = true
            it.text = activity.getString(R.string.ad_free_btn_watch)
        }

        Toast.makeText(
            activity,
            R.string.feature_unlock_reward_fail,
            Toast.LENGTH_SHORT
        ).show()
    }

}
