package com.galtario.kit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.gyf.immersionbar.ImmersionBar

/**
 * Placeholder as tall as the status bar (30 px when the height is not known), for immersive
 * pages.
 */
class StatusBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(context)
        val height = if (statusBarHeight > 0) statusBarHeight else 30
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }
}
