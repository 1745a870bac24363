/*
 * Lets a touch drag move a floating window and treats a touch that barely moved as a tap. The Ref
 * holders keep the press point, the window's starting position and the moved flag between events,
 * since each event arrives in a separate onTouch call. Each move sets the window position from the
 * start plus the finger's offset and pushes it to the service's WindowManager.
 */
package app.capture

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.zenretra.zjivf.floatbrowser.FloatBrowserService
import kotlin.jvm.internal.Ref

class WindowDragListener(
    val downX: Ref.FloatRef,
    val downY: Ref.FloatRef,
    val startX: Ref.IntRef,
    val layoutParams: WindowManager.LayoutParams,
    val startY: Ref.IntRef,
    val moved: Ref.BooleanRef,
    val service: FloatBrowserService,
    val onClickAction: (() -> Unit)?,
    val windowView: ViewGroup
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        var handled = true
        when (event.actionMasked) {
            // Takes the raw screen coordinates and the window's x/y at press time; every later
            // move is measured from these. moved is reset for each new gesture.
            MotionEvent.ACTION_DOWN -> {
                downX.element = event.rawX
                downY.element = event.rawY
                startX.element = layoutParams.x
                startY.element = layoutParams.y
                moved.element = false
            }

            MotionEvent.ACTION_MOVE -> {
                // Example: a press at rawX 100 and a move to 104 gives dx 4, which is not yet a
                // drag; a move to 110 gives dx 10, which sets moved. Once set, moved stays true
                // for the rest of the gesture, even if the finger returns.
                val dx = (event.rawX - downX.element).toInt()
                val dy = (event.rawY - downY.element).toInt()
                // more than 6px counts as a drag, so the release is not treated as a tap
                if (kotlin.math.abs(dx) > 6 || kotlin.math.abs(dy) > 6) {
                    moved.element = true
                }
                layoutParams.x = startX.element + dx
                layoutParams.y = startY.element + dy
                // runCatching swallows any failure from updateViewLayout, so the gesture continues
                // without a crash.
                runCatching { service.windowManager.updateViewLayout(windowView, layoutParams) }
            }

            MotionEvent.ACTION_UP -> {
                // The click runs only if no move went past 6px, and only when a callback was
                // supplied.
                if (!moved.element) {
                    onClickAction?.let { it() }
                }
            }

            else -> handled = false
        }
        return handled
    }
}
