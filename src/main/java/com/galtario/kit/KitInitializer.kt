/*
 * Holds the process-wide Application and a debug flag. init stores the Application only once,
 * plants a debug log tree if debug is on, then initializes MMKV and refreshes the logger.
 * initDebug must run before init for its flag to affect tree planting.
 */
package com.galtario.kit

import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.annotation.Keep
import logging.Logger
import app.common.MmkvHolder

@Keep
object KitInitializer {
    private lateinit var application: Application

    private var debugExternal: Boolean = false
    private var initialized: Boolean = false

    private val isDebuggable: Boolean
        get() = (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * Before init only the external flag counts; afterwards either the manifest debuggable flag or
     * the external flag makes this true.
     */
    fun isDebug(): Boolean =
        if (!::application.isInitialized) {
            debugExternal
        } else {
            isDebuggable || debugExternal
        }

    fun init(application: Application) {
        if (initialized) return
        initialized = true
        this.application = application
        if (isDebug()) Logger.plant(Logger.DebugTree())
        // 初始化MMKV
        MmkvHolder.init(application)
        Logger.refresh()
    }

    fun initDebug(isDebug: Boolean) {
        debugExternal = isDebug
    }

    fun getApplication(): Application {
        check(::application.isInitialized) { "KitInitializer 未初始化，请在 Application.onCreate 中调用 KitInitializer.init(this)" }
        return application
    }

}
