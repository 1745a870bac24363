/*
 * Throttles detection requests and runs DetectController.detect on one dedicated background
 * thread, keeping at most the latest request waiting. Callers set enabled and paused from outside.
 * scheduleCheck does nothing until enabled is true, and nothing while paused is true.
 */
package com.galtario.freedom.security

import android.content.Context
import android.os.Handler
import android.os.HandlerThread

/**
 * 客户端防护主控：去抖后在后台线程投递一次校验，投递前移除尚未执行的待校验，避免堆积。
 */
object ClientGuard {

    /**
     * 两次校验之间的最小间隔（ms）。
     */
    private const val MIN_INTERVAL_MS = 2000L

    /**
     * Must be set true before any scheduleCheck call has an effect. It is volatile so a write on
     * one thread is seen by callers on other threads.
     */
    @Volatile
    var enabled: Boolean = false

    @Volatile
    var paused: Boolean = false

    /** 上次触发校验的时间戳（ms），配合 MIN_INTERVAL_MS 做 2 秒去抖。 */
    private var lastCheckTime: Long = 0L

    /**
     * Created on the first accepted call, so the thread starts once and is reused by every later
     * check.
     */
    private val checkHandler by lazy {
        Handler(HandlerThread("client-guard").apply { start() }.looper)
    }

    /**
     * 触发一次校验。
     * - 暂停中或未开启时直接 return，不在内存中积压任务。
     * - 若 MIN_INTERVAL_MS 内已执行过，则 return，不清空已投递的待校验。
     * - 否则记录 lastCheckTime = now、移除已有待执行、投递校验任务。
     *
     * @param force true 时不受间隔限制，一律受理并取消所有未执行的待校验后立即投递；false 时按正常间隔规则。
     */
    fun scheduleCheck(context: Context, force: Boolean = false) {
        if (!enabled || paused) return
        val now = System.currentTimeMillis()
        // For example, after a check at 0 ms, a call at 1000 ms is dropped and one at 2000 ms goes
        // through. force skips this test but still updates lastCheckTime.
        if (!force && now - lastCheckTime < MIN_INTERVAL_MS) return
        lastCheckTime = now
        val app = context.applicationContext
        // Clearing the queue first replaces a check that was posted but has not run yet.
        // Back-to-back accepted calls therefore run detect once, for the last call, rather than
        // once each.
        checkHandler.removeCallbacksAndMessages(null)
        checkHandler.post { DetectController.detect(app) }
    }
}
