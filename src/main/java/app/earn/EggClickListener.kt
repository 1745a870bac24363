/*
 * Handles a tap on one egg cell: refuses it while a smash is in flight or the round is over,
 * otherwise hides the egg, swings the hammer for 420 ms and hands the outcome to
 * EggAnimationListener.
 */
package app.earn

import android.animation.ObjectAnimator
import android.view.View
import com.galtario.freedom.R
import com.galtario.freedom.points.EggSmashActivity

class EggClickListener(private val activity: EggSmashActivity, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Either flag means an earlier tap is still being processed, so no second smash starts.
        if (activity.unlockPending || activity.revealPending) return
        if (EarnPointsStore.isEggClaimed() || EarnPointsStore.isEggLocked() || EarnPointsStore.getEggCount() >= 9) {
            when {
                // Locked is checked first, so a locked round shows this toast even at 9 smashes.
                EarnPointsStore.isEggLocked() -> activity.showToast(activity.getString(R.string.earn_egg_need_unlock_toast))
                EarnPointsStore.isEggClaimed() -> activity.showToast(activity.getString(R.string.earn_done))
                EarnPointsStore.getEggCount() >= 9 -> activity.showToast(activity.getString(R.string.earn_egg_rounds_done))
            }
            return
        }
        // Set before animating, and cleared if the position has no cell view so the block is not
        // left behind.
        activity.unlockPending = true
        val holder = activity.eggViews.getOrNull(position)
        if (holder == null) {
            activity.unlockPending = false
            return
        }
        holder.tvEgg.visibility = View.INVISIBLE
        holder.tvHammer.visibility = View.VISIBLE
        holder.layoutResult.visibility = View.GONE
        val hammerAnim = ObjectAnimator.ofFloat(holder.tvHammer, View.ROTATION, -25f, 25f, -10f, 0f)
        hammerAnim.duration = 420
        hammerAnim.addListener(EggAnimationListener(holder, activity, position))
        hammerAnim.start()
    }
}
