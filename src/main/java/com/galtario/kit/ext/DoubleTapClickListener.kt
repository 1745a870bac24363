/*
 * Filters repeat clicks: each click compares this view's hash with the one stored in
 * CoroutineViewUtils, whose fields are shared by every listener, and runs the action unless the
 * same view fired within the last 300 ms.
 */
package com.galtario.kit.ext

import android.view.View

/**
 * 防误触的单击监听事件
 * 防止用户在短时间内重复点击导致的多次触发
 * @param clickAction 该方法将作为点击事件的处理函数
 */
class DoubleTapClickListener(
    private val view:View,
    private val clickAction:() -> Unit)
    : View.OnClickListener
{
    override fun onClick(v: View?) {
        // 记录被点击控件的哈希值
        val clickViewHash = view.hashCode()
        // 如果点击的是与上次不同的控件，那么更新记录并记录时间戳
        if (clickViewHash != CoroutineViewUtils.lastClickViewHash) {
            // A different view always fires at once, so clicks that alternate between two views
            // within 300 ms all fire.
            CoroutineViewUtils.lastClickViewHash = clickViewHash
            CoroutineViewUtils.lastClickTime = System.currentTimeMillis()
            clickAction()
        } else {
            // 如果记录是同一控件点击，那么就判断间隔时间，如果大于阈值就能触发点击回调，否则屏蔽
            if (System.currentTimeMillis() - CoroutineViewUtils.lastClickTime > 300) {
                CoroutineViewUtils.lastClickTime = System.currentTimeMillis()
                clickAction()
            }
        }
    }
}
