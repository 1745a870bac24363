/*
 * Sends one reason to the backend's reportBlacklist and swallows every outcome. A non-OK response
 * and any Throwable are only logged, and only in debug builds, so callers never see a failure and
 * nothing is retried.
 */
package com.galtario.freedom.security

import android.util.Log
import com.google.android.libraries.vision.visionkit.pipeline.alt.AppConfig
import com.galtario.freedom.api.model.ReportBlacklistBody
import com.galtario.kit.KitInitializer

/**
 * 上报黑名单原因，结果与异常仅写调试日志。
 */
internal suspend fun reportNow(reason: String) {
    try {
        val resp = AppConfig.apiHolder.api.reportBlacklist(ReportBlacklistBody(reason))
        if (resp.isOk) {
            if (KitInitializer.isDebug()) Log.i("Config", "blacklist report ok reason=$reason")
        } else {
            if (KitInitializer.isDebug()) Log.i("Config", "blacklist report fail msg=${resp.msg}")
        }
    } catch (t: Throwable) {
        if (KitInitializer.isDebug()) Log.e("Config", "blacklist report error: ${t.message}", t)
    }
}
