/*
 * Moves the lottery highlight with an integer animator: each frame's value, taken modulo 7, is the
 * selected slot, so 9 selects 2.
 */
package app.earn

import android.animation.ValueAnimator
import com.galtario.freedom.points.PointsLotteryActivity

class LotteryUpdateListener(private val activity: PointsLotteryActivity, pool: IntArray) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val idx = animation.animatedValue as Int
        activity.highlightSelected(idx % 7)
    }
}
