/*
 * Gathers small helpers: OkHttp task logging, a duration formatter, reads of MMKV and remote
 * config, and thin wrappers over coroutine builders.
 */
package vision.text.proto

import app.config.RemoteConfig
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import app.common.MmkvHolder

object CoroutineUtils {
    /**
     * Left-pads the message to 22 characters, then logs at FINE level on TaskRunner's logger.
     */
    fun logDebug(record: Task, source: TaskQueue, message: String) {
        val logger = TaskRunner.logger
        val sourceName = source.toString()
        val padded = "%-22s".format(message)
        logger.fine("$sourceName $padded: ${record.name}")
    }

    fun getUserAccount(): String {
        // Returns an empty string if MMKV is not initialised or the key is absent.
        return MmkvHolder.mmkv?.decodeString("freedom_user_account", "") ?: ""
    }

    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @JvmField
    val falseMarker: Any = kotlinx.coroutines.internal.Symbol("CONDITION_FALSE")

    /**
     * Resumes through the context dispatcher's Delay with zero delay, so the caller always
     * suspends once and comes back via that dispatcher's scheduling.
     */
    @OptIn(InternalCoroutinesApi::class)
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    suspend fun suspendUntilDispatched() {
        // 第一步：从协程上下文中取出拦截器，类型不符时使用默认实例
        val handler = coroutineContext[ContinuationInterceptor] as? Delay ?: kotlinx.coroutines.DefaultDelay

        // 第二步：用suspendCancellableCoroutine手动挂起协程
        suspendCancellableCoroutine<Unit> { continuation ->
            // 第三步：把续体交给该实例处理
            handler.scheduleResumeAfterDelay(0L, continuation)
        }
    }

    /**
     * Rounds half away from zero and pads to six characters. For example, 1_500_000 gives
     * (1_500_000+500_000)/1_000_000 = 2 ms, shown as "  2 ms", and -1_500_000 gives -2 ms. 999_499
     * stays at 999 µs; 999_500 becomes 1 ms.
     */
    fun formatDuration(nanos: Long): String {
        val s = when {
            nanos <= -999_500_000 -> "${(nanos - 500_000_000) / 1_000_000_000} s "
            nanos <= -999_500 -> "${(nanos - 500_000) / 1_000_000} ms"
            nanos <= 0L -> "${(nanos - 500) / 1000} \u00b5s"
            nanos < 999_500 -> "${(nanos + 500) / 1000} \u00b5s"
            nanos < 999_500_000 -> "${(nanos + 500_000) / 1_000_000} ms"
            else -> "${(nanos + 500_000_000) / 1_000_000_000} s "
        }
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

    /**
     * Blocks the calling thread until block finishes.
     */
    fun <T> runBlockingLoop(block: suspend CoroutineScope.() -> T): T =
        runBlocking(block = block)


    /**
     * 获取工具排序列表
     */
    fun getToolOrder(): List<String> {
        // "a - b--c" yields [a, b, c]; blank segments are dropped, and blank or missing config
        // gives an empty list.
        val s = RemoteConfig.getString("tool_order", "")
        return when {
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
