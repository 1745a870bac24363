/*
 * Finishes a smash when the hammer animation ends: hides the hammer, records the smash in
 * EarnPointsStore with the same steps as addEggMine, then updates the activity's board and claim
 * button from the outcome. A mine clears unlockPending at once; a scoring smash leaves it set and
 * schedules refreshTask two seconds later.
 */
package app.earn

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.binding.EggCellBinding
import com.galtario.freedom.points.EggSmashActivity
import app.common.MmkvHolder
import android.view.View
import kotlin.random.Random

class EggAnimationListener(private val holder: EggCellBinding, private val activity: EggSmashActivity, private val position: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        holder.tvHammer.visibility = View.GONE
        // Round state is checked again at animation end; a claimed, locked or full round gives
        // null and writes nothing.
        val result = if (EarnPointsStore.isEggClaimed() || EarnPointsStore.isEggLocked() || EarnPointsStore.getEggCount() >= 9) {
            null
        } else {
            val nextCount = EarnPointsStore.getEggCount() + 1
            val mines = EarnPointsStore.getEggMines()
            MmkvHolder.mmkv?.encode(EarnPointsStore.buildKey("egg_cnt"), nextCount)
            if (mines.contains(nextCount)) {
                MmkvHolder.mmkv?.encode(EarnPointsStore.buildKey("egg_lock"), true)
                MmkvHolder.mmkv?.encode(EarnPointsStore.buildKey("egg_last"), 0)
                EarnPointsStore.EggSmashResult(isMine = true, points = 0, step = nextCount)
            } else {
                val points = Random.nextInt(10, 61).coerceAtMost((2000 - EarnPointsStore.getEggPoints()).coerceAtLeast(0))
                if (points > 0) {
                    MmkvHolder.mmkv?.encode(EarnPointsStore.buildKey("egg_pts"), EarnPointsStore.getEggPoints() + points)
                }
                MmkvHolder.mmkv?.encode(EarnPointsStore.buildKey("egg_last"), points)
                EarnPointsStore.EggSmashResult(isMine = false, points = points, step = nextCount)
            }
        }
        // With no smash recorded, the tap's block is released and the cells and claim button are
        // redrawn.
        if (result == null) {
            activity.unlockPending = false
            activity.resetEggs()
            activity.updateClaimButton()
            return
        }
        // EggClickListener ignores taps while this is true.
        activity.revealPending = true
        activity.generateBoard(position, result.points, result.isMine)
        activity.refreshPending()
        activity.updateClaimButton()
        if (result.isMine) {
            activity.unlockPending = false
        } else {
            // Removing first keeps at most one refreshTask queued from these posts.
            activity.handler.removeCallbacks(activity.refreshTask)
            activity.handler.postDelayed(activity.refreshTask, 2000)
        }
    }
}
