/*
 * Lets a view be dragged by touch within its parent and treats a tap without a drag as a request
 * to go back. The down-event state lives in the Ref holders passed in, so the caller owns it. Each
 * move is offset from those stored values, not from the previous move.
 */
package app.hotsearch

import android.view.MotionEvent
import android.view.View
import com.zenretra.zjivf.hot.HotSearchFragment
import kotlin.jvm.internal.Ref

/**
 * 可拖拽视图的触摸监听器
 *
 * 支持拖拽移动，拖拽范围限制在 parent 内，松手时如无移动则调用 fragment.navigateBack()
 */
class DragTouchListener(
    private val downRawX: Ref.FloatRef,
    private val downRawY: Ref.FloatRef,
    private val downTransX: Ref.FloatRef,
    private val downTransY: Ref.FloatRef,
    private val moved: Ref.BooleanRef,
    private val touchSlop: Int,
    private val fragment: HotSearchFragment
) : View.OnTouchListener {

    override fun onTouch(v: View, e: MotionEvent): Boolean {
        // Without a View parent the listener declines every event, so no drag happens.
        val parent = v.parent as? android.view.View ?: return false
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX.element = e.rawX
                downRawY.element = e.rawY
                downTransX.element = v.translationX
                downTransY.element = v.translationY
                moved.element = false
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.rawX - downRawX.element
                val dy = e.rawY - downRawY.element
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    moved.element = true
                }
                // These bounds keep the translated view inside the parent. For example, with left
                // 20 and right 120 in a 300-wide parent, translationX ranges from -20 to 180.
                val minX = -v.left.toFloat()
                val maxX = (parent.width - v.right).toFloat()
                val minY = -v.top.toFloat()
                val maxY = (parent.height - v.bottom).toFloat()
                v.translationX = (downTransX.element + dx).coerceIn(minX, maxX)
                v.translationY = (downTransY.element + dy).coerceIn(minY, maxY)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A cancel never navigates; only an up does, and only when no move exceeded
                // touchSlop. Once moved is set, it stays set until the next down.
                if (!moved.element && e.actionMasked == MotionEvent.ACTION_UP) {
                    fragment.navigateBack()
                }
                return true
            }
        }
        return false
    }
}
