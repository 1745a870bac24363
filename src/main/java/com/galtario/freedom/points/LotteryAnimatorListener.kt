/*
 * Runs when the lottery wheel animation finishes. It highlights the winning slot, then either
 * records a losing spin locally or credits the prize through PointsRepository. Every path,
 * including cancellation, clears isSpinning and calls refreshSpinEnabled, so the spin control
 * becomes usable again.
 */
package com.galtario.freedom.points

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.galtario.freedom.R
import app.earn.EarnPointsStore
import app.common.MmkvHolder
import kotlinx.coroutines.launch

class LotteryAnimatorListener(
    private val activity: PointsLotteryActivity,
    private val winIndex: Int,
    private val winPoints: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        activity.highlightSelected(winIndex)
        // A prize of zero or less makes no network call. For example, winPoints 0 stores the play
        // count as current + 1, hides the hint and shows the thanks toast.
        if (winPoints <= 0) {
            // Count a losing spin towards the lottery plays
            val key = EarnPointsStore.buildKey("lottery")
            val current = EarnPointsStore.getLotteryPoints()
            MmkvHolder.mmkv?.encode(key, current + 1)
            activity.isSpinning = false
            activity.mBinding.tvSpinHint.visibility = View.GONE
            activity.refreshSpinEnabled()
            Toast.makeText(activity, R.string.earn_lottery_thanks_toast, Toast.LENGTH_SHORT).show()
            return
        }
        // Runs in the activity's lifecycle scope, so the suspend call is cancelled if the activity
        // is destroyed.
        activity.lifecycleScope.launch {
            val result = PointsRepository.earn(winPoints, "幸运抽奖 +$winPoints")
            // The spin flag is cleared before the result is checked, so a failed credit also
            // unlocks the wheel.
            activity.isSpinning = false
            if (result.ok) {
                // A winning spin is counted only after the server confirms it. A failed credit
                // leaves the play count unchanged.
                MmkvHolder.mmkv?.encode(EarnPointsStore.buildKey("lottery"), EarnPointsStore.getLotteryPoints() + 1)
                activity.updateBalance(result.balance)
                activity.updateSpinHint(activity.getString(R.string.earn_lottery_win, winPoints))
                activity.mBinding.tvSpinHint.visibility = View.VISIBLE
                activity.refreshSpinEnabled()
            } else {
                // Shows the server's message, or a fixed fallback when it is null. The hint's
                // visibility is left as it was.
                activity.updateSpinHint(result.msg ?: "请求失败")
                activity.refreshSpinEnabled()
            }
        }
    }

    /**
     * Cancelling skips both the highlight and any crediting.
     */
    override fun onAnimationCancel(animation: Animator) {
        activity.isSpinning = false
        activity.mBinding.tvSpinHint.visibility = View.GONE
        activity.refreshSpinEnabled()
    }
}
