package vision.text.proto

import app.config.RemoteConfig
import e5.a_2
import e5.c_2
import e5.d_2
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.common.MmkvHolder
import t4.x_2
import t4.y_2
import y4.q_2

object CoroutineUtils {
    fun logDebug(record: a_2, source: c_2, message: String) {
        val logger = d_2.j.logger
        val sourceName = source.f
        val padded = "%-22s".format(message)
        logger.fine("$sourceName $padded: ${record.c}")
    }

    fun getUserAccount(): String {
        // A null store or a missing key both yield an empty string, never null.
        return MmkvHolder.mmkv?.decodeString("freedom_user_account", "") ?: ""
    }

    @JvmField
    val falseMarker = q_2("CONDITION_FALSE")

    suspend fun suspendUntilDispatched() {
        // 第一步：从协程上下文中取出拦截器，类型不符时使用默认实例
        val handler = coroutineContext[ContinuationInterceptor] as? y_2 ?: x_2.a

        // 第二步：用suspendCancellableCoroutine手动挂起协程
        suspendCancellableCoroutine<Unit> { continuation ->
            // 第三步：把续体交给该实例处理
            handler.c(continuation)
        }
    }

    fun formatDuration(nanos: Long): String {
        val s = when {
            // Negative values round away from zero by subtracting half a unit, and positive values
            // by adding it. For example, 1_499_999 ns gives (1_499_999 + 500_000) / 1_000_000 = 1
            // ms.
            nanos <= -999_500_000 -> "${(nanos - 500_000_000) / 1_000_000_000} s "
            nanos <= -999_500 -> "${(nanos - 500_000) / 1_000_000} ms"
            nanos <= 0L -> "${(nanos - 500) / 1000} \u00b5s"
            // The 999_500 cut-off stops a value from rounding up to "1000 µs". 999_500 ns goes to
            // the ms branch and shows as 1 ms.
            nanos < 999_500 -> "${(nanos + 500) / 1000} \u00b5s"
            nanos < 999_500_000 -> "${(nanos + 500_000) / 1_000_000} ms"
            else -> "${(nanos + 500_000_000) / 1_000_000_000} s "
        }
        // This right-aligns the text to six characters. Seconds carry a trailing space so they
        // line up with the two-letter "ms" and "µs" units.
        return "%6s".format(s)
    }

    /**
     * 在给定作用域中启动一个协程
     */
    fun launchCoroutine(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job =
        scope.launch(context, start, block)

    fun <T> runBlockingLoop(block: suspend CoroutineScope.() -> T): T =
        runBlocking(block = block)


    /**
     * 获取工具排序列表
     */
    fun getToolOrder(): List<String> {
        val s = RemoteConfig.getString("tool_order", "")
        return when {
            // Blank or missing config gives an empty list. Otherwise "a- b --c" gives [a, b, c],
            // because blank pieces are dropped.
            s.trim().isEmpty() -> emptyList()
            else -> s.trim().split("-").map { it.trim() }.filter { it.isNotEmpty() }
        }
    }

    suspend fun <T> withDispatcher(
        dispatcher: CoroutineDispatcher,
        block: suspend CoroutineScope.() -> T
    ): T {
        return withContext(dispatcher, block)
    }
}
