/*
 * Holds an enable flag and a context slot for crash reporting. It reads the app's version code,
 * with a fallback on error, and reports a user ID to Bugly. That ID is the trimmed account stored
 * in MMKV or, if that is empty, the stored device ID.
 */
package app.config

import android.content.Context
import android.os.Build
import com.galtario.freedom.FreedomBootstrap
import com.tencent.bugly.crashreport.CrashReport
import app.common.MmkvHolder

/** 绑定 Bugly 用户身份。 */
object CrashUserIdentity {
    @Volatile
    var enabled: Boolean = false

    @Volatile
    var appContext: Context? = null

    fun getVersionCode(context: Context): Int {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // On API 28 and above the long version code is narrowed with toInt().
            return if (Build.VERSION.SDK_INT >= 28) {
                packageInfo.longVersionCode.toInt()
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode
            }
        } catch (_: Exception) {
            // Any exception from the lookup, such as an unknown package, yields the fallback
            // version.
            return FreedomBootstrap.fallbackVersion
        }
    }

    /**
     * 优先用 MMKV 中的 freedom_user_account，否则用 MMKV 中的设备ID，
     * 上报为 Bugly 用户 ID。
     */
    fun reportUserIdToCrash() {
        // Nothing is reported until enabled is set true.
        if (!enabled) return
        val account = MmkvHolder.mmkv?.decodeString("freedom_user_account", "")?.trim().orEmpty()
        val userId = if (account.isNotEmpty()) {
            account
        } else {
            MmkvHolder.mmkv?.decodeString("freedom_device_id", "").orEmpty()
        }
        // An empty ID is never sent, and any exception from setUserId is swallowed.
        if (userId.isNotEmpty()) runCatching { CrashReport.setUserId(userId) }
    }
}
