package com.galtario.kit.ext

import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * 顶层调用形式：委托给 [CoroutineViewUtils] 中的同名实现
 */

/** 创建新的协程作用域，见 [CoroutineViewUtils.newScope] */
fun newScope(context: CoroutineContext): CoroutineScope = CoroutineViewUtils.newScope(context)

/** 同 [newScope] */
fun createScope(context: CoroutineContext): CoroutineScope = CoroutineViewUtils.newScope(context)

/** 取消协程作用域，见 [CoroutineViewUtils.cancelScope] */
fun CoroutineScope.cancelScope() = CoroutineViewUtils.cancelScope(this)

/** 设置防误触的单击监听事件（300 ms 内同一控件的重复点击被屏蔽） */
fun View.setDoubleTapListener(clickAction: () -> Unit) {
    setOnClickListener(DoubleTapClickListener(this, clickAction))
}

/** 同 [setDoubleTapListener] */
fun View.onClick(clickAction: () -> Unit) = setDoubleTapListener(clickAction)
