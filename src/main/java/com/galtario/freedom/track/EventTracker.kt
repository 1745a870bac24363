/*
 * Sends named tracking events with optional string attributes to a remote track API. track
 * launches the request on a shared IO coroutine scope and returns at once. trackBlocking runs one
 * request with a fixed key under a 3000 ms timeout. Both trim keys, drop entries whose trimmed key
 * is empty, send null instead of an empty map and log results only in debug builds.
 */
package com.galtario.freedom.track

import android.util.Log
import com.google.android.libraries.vision.visionkit.pipeline.alt.ApiHolder
import com.galtario.freedom.api.model.TrackBody
import com.galtario.kit.KitInitializer
import com.galtario.kit.ext.CoroutineViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withTimeout
import vision.text.proto.CoroutineUtils

/**
 * 业务事件埋点。
 */
object EventTracker {
    /**
     * SupervisorJob stops one failed tracking coroutine from cancelling the scope for later
     * events.
     */
    private val scope = CoroutineViewUtils.newScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic
    @JvmOverloads
    fun track(key: String, extra: Map<String, String>? = null) {
        val trimmedKey = key.trim()
        if (trimmedKey.isEmpty()) return
        // For example, {" a ":"1", " ":"2"} becomes {"a":"1"}, and {" ":"2"} becomes null. If two
        // keys are equal after trimming, associate keeps the last one.
        val extraClean = extra?.entries?.associate { it.key.trim() to it.value }
            ?.filterKeys { it.isNotEmpty() }
            ?.takeIf { it.isNotEmpty() }
        CoroutineUtils.launchCoroutine(
            scope,
            block = {
                runCatching {
                    // Exceptions from this call are caught by runCatching and only logged, so a
                    // failed event does not reach the launching scope.
                    val env = ApiHolder.api.track(TrackBody(trimmedKey, extraClean))
                    if (!env.isOk) {
                        if (KitInitializer.isDebug()) Log.i("Config", "track fail key=$trimmedKey msg=${env.msg}")
                    } else {
                        if (KitInitializer.isDebug()) Log.i("Config", "track ok key=$trimmedKey")
                    }
                }.onFailure {
                    if (KitInitializer.isDebug()) Log.e("Config", "track error key=$trimmedKey: ${it.message}", it)
                }
            }
        )
    }

    /** 同步等待 track 完成，超时 3 秒 */
    internal fun trackBlocking(extra: Map<String, String>?) {
        val key = "client_env_risk".trim()
        if (key.isEmpty()) return
        val extraClean = extra?.entries?.associate { it.key.trim() to it.value }
            ?.filterKeys { it.isNotEmpty() }
            ?.takeIf { it.isNotEmpty() }
        CoroutineUtils.runBlockingLoop {
            // withTimeout cancels the request if it has not finished within 3000 milliseconds.
            withTimeout(3000) {
                runCatching {
                    val env = ApiHolder.api.track(TrackBody(key, extraClean))
                    if (!env.isOk) {
                        if (KitInitializer.isDebug()) Log.i("Config", "track fail key=$key msg=${env.msg}")
                    } else {
                        if (KitInitializer.isDebug()) Log.i("Config", "track ok key=$key")
                    }
                }.onFailure {
                    if (KitInitializer.isDebug()) Log.e("Config", "track error key=$key: ${it.message}", it)
                }
            }
        }
    }
}
