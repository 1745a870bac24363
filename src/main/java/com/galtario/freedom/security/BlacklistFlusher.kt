/*
 * Keeps one blacklist reason in MMKV until a device id is stored, then sends it through reportNow
 * on a shared IO scope. ScreenshotMonitor calls savePending when no device id exists and launches
 * on scope directly otherwise. flush is the later step that drains the saved reason.
 */
package com.galtario.freedom.security

import android.util.Log
import com.galtario.kit.KitInitializer
import com.galtario.kit.ext.CoroutineViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.common.MmkvHolder

internal object BlacklistFlusher {

    /**
     * SupervisorJob stops one failed report from cancelling the scope, so later launches still
     * run.
     */
    @JvmField
    val scope: CoroutineScope = CoroutineViewUtils.newScope(SupervisorJob() + Dispatchers.IO)

    /**
     * 取出待上报原因并清空，调用 reportBlacklist 上报后端；无待上报则直接返回。
     * 注意：上报前会先校验 deviceId 是否已就绪，未就绪则将原因写回待上报并 return。
     */
    @JvmStatic
    fun flush() {
        // A missing MMKV instance, an absent key and a whitespace-only value all end up as an
        // empty string, which means there is nothing to send.
        val pending = MmkvHolder.mmkv
            ?.decodeString("freedom_blacklist_pending_reason", "")
            ?.trim()
            .orEmpty()
        if (pending.isEmpty()) return
        // 取出后立即清除，避免重复上报
        MmkvHolder.mmkv?.removeValueForKey("freedom_blacklist_pending_reason")
        val deviceId = MmkvHolder.mmkv?.decodeString("freedom_device_id", "").orEmpty()
        if (deviceId.isBlank()) {
            // 上报依赖 deviceId，为空时跳过上报并写回待上报，留待下次 flush
            savePending(pending)
            if (KitInitializer.isDebug()) Log.i("Config", "blacklist flush skip: empty deviceId, keep pending")
            return
        }
        if (KitInitializer.isDebug()) Log.i("Config", "blacklist flush pending reason=$pending")
        // The key is already removed at this point, so a report that fails inside reportNow is not
        // written back. Only the blank deviceId path restores the reason.
        scope.launch { reportNow(pending) }
    }

    /**
     * 保存待上报原因，由 [BlacklistFlusher.flush] 取出并上报。
     */
    fun savePending(reason: String) {
        // A single key holds the reason, so a second save replaces the first instead of queueing
        // behind it.
        MmkvHolder.mmkv?.encode("freedom_blacklist_pending_reason", reason)
        if (KitInitializer.isDebug()) Log.i("Config", "blacklist pending saved reason=$reason")
    }
}
