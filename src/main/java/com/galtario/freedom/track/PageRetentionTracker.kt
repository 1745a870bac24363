/*
 * Sends page open and close events to a remote API in the background, gated by the
 * `page_retention` remote config flag, which is read again on every call. report trims the key and
 * drops blank ones, checks the flag, then launches a coroutine on the object's shared scope that
 * posts a PageRetentionBody. Success, server failure and exceptions are only logged, and only in
 * debug builds, so callers never learn the outcome and report never throws from the request.
 */
package com.galtario.freedom.track

import android.util.Log
import com.google.android.libraries.vision.visionkit.pipeline.alt.ApiHolder
import com.galtario.freedom.api.model.PageRetentionBody
import com.galtario.kit.KitInitializer
import com.galtario.kit.ext.CoroutineViewUtils
import vision.text.proto.CoroutineUtils
import app.config.RemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 页面停留上报器
 *
 * 先按远程配置开关 `page_retention` 判定是否上报，关闭时直接跳过。
 * 由 [FreedomBaseActivity] / [FreedomBaseFragment] 在 onResume/onPause 自动调用。
 */
object PageRetentionTracker {

    /**
     * One scope shared by every report call, built from a SupervisorJob on the IO dispatcher so
     * the network request runs off the calling thread.
     */
    private val reportScope = CoroutineViewUtils.newScope(SupervisorJob() + Dispatchers.IO)

    /**
     * @param pageKey 页面标识（如类名），必传
     * @param action  open / close
     * @param duration 页面停留时长（毫秒），仅 close 时传
     * @param extra   扩展信息
     */
    fun report(pageKey: String, action: String, duration: Long? = null, extra: String? = null) {
        // Whitespace is stripped first, so a key of only spaces counts as empty and returns before
        // the config lookup.
        val key = pageKey.trim()
        if (key.isEmpty()) return

        // 开关未开启则跳过上报，不记录停留数据
        val enabled = RemoteConfig.getBoolean(
            "page_retention",
            false
        )
        if (KitInitializer.isDebug()) Log.i("Config", "feature[page_retention] => $enabled")
        if (!enabled) {
            if (KitInitializer.isDebug()) Log.i("Config", "page_retention skip key=$key action=$action switch=off")
            return
        }

        // report returns at once; requests run later on IO threads, so two quick calls are not
        // guaranteed to finish in call order.
        CoroutineUtils.launchCoroutine(reportScope) {
            try {
                val resp = ApiHolder.api.reportPageRetention(
                    PageRetentionBody(key, action, duration, extra)
                )
                if (resp.isOk) {
                    if (KitInitializer.isDebug()) Log.i("Config", "page_retention ok key=$key action=$action duration=$duration")
                } else {
                    if (KitInitializer.isDebug()) Log.i("Config", "page_retention fail key=$key action=$action msg=${resp.msg}")
                }
            } catch (t: Throwable) {
                // Every Throwable from the request lands here and is dropped; outside debug builds
                // it leaves no log.
                if (KitInitializer.isDebug()) Log.e("Config", "page_retention error key=$key action=$action: ${t.message}", t)
            }
        }
    }
}
