package com.galtario.kit.ext

import android.util.Log
import android.view.View
import com.galtario.kit.KitInitializer
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

/**
 * 协程作用域工具类
 * 提供防抖点击事件处理功能，避免短时间内重复触发回调
 */
object CoroutineViewUtils {

    // 上一次被点击控件的哈希值
    @JvmField
    var lastClickViewHash = 0

    // 上一次触发点击回调的时间戳
    @JvmField
    var lastClickTime: Long = 0

    /**
     * 创建新的协程作用域
     * @param context 协程上下文
     * @return CoroutineScope 新的协程作用域
     */
    @JvmStatic
    fun newScope(context: CoroutineContext): CoroutineScope {
        // Adds a Job only when the context has none, so cancelScope can always cancel scopes made
        // here.
        val contextWithJob = context + if (context[Job] == null) Job() else EmptyCoroutineContext
        return CoroutineScope(contextWithJob)
    }

    /**
     * 记录调试日志
     * 仅在调试模式下输出
     * @param msg 调试信息
     */
    @JvmStatic
    fun logDebug(msg: String) {
        // Messages are dropped unless the kit reports debug mode, and always use the "AdFlow" tag.
        if (KitInitializer.isDebug()) {
            Log.i("AdFlow", msg)
        }
    }

    /**
     * 取消协程作用域
     * @param scope 要取消的协程作用域
     * @throws IllegalStateException 当作用域没有关联的Job时抛出异常
     */
    @JvmStatic
    fun cancelScope(scope: CoroutineScope) {
        // A scope built from a context without a Job cannot be cancelled, so this fails loudly
        // instead of silently.
        val job = scope.coroutineContext[Job]
            ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
        job.cancel()
    }

    /**
     * 运行作用域中的挂起函数
     * 使用coroutineScope构建器确保协程的结构化并发
     * @param block 挂起函数块
     * @return 块的执行结果
     */
    @JvmStatic
    suspend fun <T> runScoped(block: suspend CoroutineScope.() -> T): T {
        // Suspends until block and every child it launches finish; one child's failure cancels the
        // rest.
        return coroutineScope(block)
    }

    /**
     * 以格式化字符串输出调试日志
     * @param tag 日志标签后缀
     * @param format 格式字符串
     * @param arg 格式参数
     */
    @JvmStatic
    fun logTransportDebug(tag: String, format: String, arg: Any?) {
        // Exactly one format argument is passed; a format needing more throws.
        Log.d(transportTag(tag), String.format(format, arg))
    }

    /**
     * 生成带 "TransportRuntime." 前缀的日志标签
     */
    @JvmStatic
    fun transportTag(tag: String): String {
        return "TransportRuntime.$tag"
    }

    /**
     * 设置防误触的单击监听事件
     * @param clickAction 点击事件的处理函数
     */
    @JvmStatic
    fun View.setDoubleTapListener(clickAction: () -> Unit) {
        // Each call installs a new listener, but all of them share the same global click state.
        setOnClickListener(DoubleTapClickListener(this, clickAction))
    }
}
