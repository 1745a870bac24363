package com.galtario.freedom.security

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Debug
import android.util.Log
import com.galtario.freedom.track.EventTracker
import com.galtario.kit.KitInitializer
import java.io.File

/**
 * 客户端环境检测：在 client-guard 线程上执行，发现风险时以 client_env_risk 事件同步上报。
 */
internal object DetectController {

    private val suPaths = arrayOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")

    fun detect(context: Context) {
        val risks = mutableListOf<String>()
        // 调试器附加（debuggable 包除外）
        val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        if (!debuggable && Debug.isDebuggerConnected()) risks += "debugger"
        // Root：su 可执行文件或测试签名系统
        if (suPaths.any { File(it).exists() }) risks += "root"
        if (Build.TAGS?.contains("test-keys") == true) risks += "test-keys"
        // Hook 框架
        if (runCatching { Class.forName("de.robv.android.xposed.XposedBridge") }.isSuccess) risks += "xposed"
        if (risks.isEmpty()) return
        if (KitInitializer.isDebug()) Log.i("Config", "client guard risk=$risks")
        EventTracker.trackBlocking(mapOf("risk" to risks.joinToString(",")))
    }
}
