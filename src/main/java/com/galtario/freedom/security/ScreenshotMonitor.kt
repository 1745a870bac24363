/*
 * Watches MediaStore external images and treats a change as a screenshot when its URI, or its
 * queried display name and file path, contain screenshot keywords. Matches are throttled to one
 * per 1.5 seconds. Each accepted match becomes a blacklist report, sent at once on
 * BlacklistFlusher.scope when a device id is stored, and otherwise saved for
 * BlacklistFlusher.flush to send later.
 */
package com.galtario.freedom.security

import android.app.Application
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import com.galtario.kit.KitInitializer
import kotlinx.coroutines.launch
import app.common.MmkvHolder

/**
 * 截屏触发黑名单：监听 MediaStore 中带截屏特征的图片内容变更；
 * 检测到截屏操作后上报黑名单原因，deviceId 未就绪时写入待上报。
 */
object ScreenshotMonitor {

    @Volatile
    private var started: Boolean = false
    /**
     * Read and written only inside onChange, which runs on the main looper through mainHandler.
     */
    private var lastTriggerTime = 0L
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 启动截屏监听。只注册一次；注册失败时可再次调用。
     */
    fun start(app: Application) {
        // started is set before registering so a second call returns early. The catch below clears
        // it again, so a failed registration can be retried.
        if (started) return
        started = true
        // Passing mainHandler makes onChange run on the main thread, so the cursor query below
        // runs there as well.
        val observer = object : ContentObserver(mainHandler) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                val isScreenshot = when {
                    uri == null -> false
                    // The URI text is tested first, so a match here skips the content query.
                    uri.toString().lowercase().let { u -> u.contains("screenshot") || u.contains("screen_shot") || u.contains("screen-shot") } -> true
                    else -> runCatching {
                        app.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA), null, null, null)?.use { c ->
                            if (c.moveToFirst()) {
                                val nameCol = c.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                                val dataCol = c.getColumnIndex(MediaStore.Images.Media.DATA)
                                // A column missing from the cursor gives index -1, and a null
                                // value becomes an empty string, so either part may be blank
                                // without failing.
                                val name = (if (nameCol >= 0) c.getString(nameCol) else null) ?: ""
                                val data = (if (dataCol >= 0) c.getString(dataCol) else null) ?: ""
                                val combined = "$name $data".lowercase()
                                // Name and path are joined so a keyword in either counts. This
                                // list adds two Chinese keywords, while the hyphenated form is
                                // checked only on the URI.
                                combined.contains("screenshot") || combined.contains("screen_shot") ||
                                    combined.contains("截屏") || combined.contains("截图")
                            } else false
                        } ?: false
                    }.getOrDefault(false)
                }
                if (!isScreenshot) return
                val now = System.currentTimeMillis()
                // One screenshot can fire several onChange calls. A match within 1500 ms of the
                // last accepted one is ignored; for example, matches at 0, 1000 and 1600 ms send
                // reports at 0 and 1600.
                if (now - lastTriggerTime < 1500L) return
                lastTriggerTime = now
                if (KitInitializer.isDebug()) {
                    Log.i("Config", "ScreenshotMonitor: screenshot → blacklist")
                }
                val reason = "检测到截图操作".trim()
                if (reason.isNotEmpty()) {
                    // This uses the same deviceId test as BlacklistFlusher.flush, so a report made
                    // before the id exists waits in MMKV instead of going out.
                    val deviceId = MmkvHolder.mmkv?.decodeString("freedom_device_id", "").orEmpty()
                    if (deviceId.isBlank()) {
                        BlacklistFlusher.savePending(reason)
                    } else {
                        BlacklistFlusher.scope.launch { reportNow(reason) }
                    }
                }
            }
        }
        try {
            // notifyForDescendants is true, so changes to individual image rows under the
            // collection URI also reach onChange.
            app.contentResolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                true,
                observer
            )
            if (KitInitializer.isDebug()) {
                Log.i("Config", "ScreenshotMonitor started")
            }
        } catch (t: Throwable) {
            started = false
            if (KitInitializer.isDebug()) {
                Log.e("Config", "ScreenshotMonitor register fail: ${t.message}", t)
            }
        }
    }
}
