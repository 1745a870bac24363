/*
 * Handles a tap on one numbered ad step. The tap is refused if today's progress is already
 * complete or if the step is not the next unwatched one. Otherwise it disables that step's button,
 * shows a watching label and passes success, failure and dismiss callbacks for the same step to
 * RewardedAdHelper.show.
 */
package com.galtario.freedom.mine

import android.util.Log
import android.view.View
import android.widget.Toast
import com.galtario.biz.ad.RewardedAdHelper
import com.galtario.freedom.R
import app.binding.AdFreeStepItemBinding
import com.galtario.kit.KitInitializer

// 广告步骤按钮点击：按顺序触发激励广告
class AdRewardClickListener(private val index: Int,private val activity: AdFreeActivity) : View.OnClickListener {// 第几步
    override fun onClick(v: View?) {
        if (AdFreeProgress.isDoneToday()) {
            Toast.makeText(activity, R.string.ad_free_toast_already_done, Toast.LENGTH_SHORT).show()
            return
        }
        val done = AdFreeProgress.watchedCount()
        // Only the step right after the watched count proceeds: with done = 2, index 3 runs, index
        // 1 or 2 gets the watched toast, and index 4 or higher gets the order toast.
        if (index != done + 1) {
            Toast.makeText(
                activity,
                if (index <= done) R.string.ad_free_toast_watched else R.string.ad_free_toast_order,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (KitInitializer.isDebug()) Log.i("AdFlow", "reward trigger index=$index")
        val binding = activity.binding
        // Steps are 1-based, so step n is child n - 1; if no child exists, the button updates are
        // skipped but the ad still shows.
        val container = binding.layoutSteps.getChildAt(index - 1)
        val stepBinding = container?.let { AdFreeStepItemBinding.bind(it) }
        stepBinding?.btnAction?.isEnabled = false
        stepBinding?.btnAction?.text = activity.getString(R.string.ad_free_btn_watching)

        RewardedAdHelper.show(
            activity,
            AdFreeRewardSuccess(index, activity),
            AdFreeRewardFailure(index, activity, stepBinding),
            AdFreeRewardDismiss(activity, stepBinding)
        )
    }
}
