package com.galtario.perm

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.permission.base.IPermission

/**
 * 发起权限申请并回传结果。悬浮窗这类特殊权限只能在系统设置页开启：打开本应用的设置页，
 * 回到页面时重新检查，再把已授予 / 被拒绝的列表交给回调。
 */
class PermissionRequester {

    /** 直接回传结果（全部已授予时使用）。 */
    fun dispatchGranted(
        activity: Activity?,
        requestList: List<IPermission>,
        granted: List<IPermission>,
        denied: List<IPermission>,
        callback: OnPermissionCallback,
    ) {
        callback.onResult(ArrayList(granted), ArrayList(denied))
    }

    fun launchRequest(
        activity: Activity?,
        requestList: List<IPermission>,
        fragmentFactory: Any?,
        description: Any?,
        callback: OnPermissionCallback,
    ) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        val uri = Uri.parse("package:${activity.packageName}")
        val overlay = requestList.any { it.permissionName == SYSTEM_ALERT_WINDOW }
        val intent = if (overlay) {
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        }
        val app = activity.application
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(a: Activity) {
                if (a !== activity) return
                app.unregisterActivityLifecycleCallbacks(this)
                val granted = requestList.filter { it.isGrantedPermission(activity) }
                val denied = requestList.filter { it !in granted }
                callback.onResult(granted, denied)
            }

            override fun onActivityDestroyed(a: Activity) {
                if (a === activity) app.unregisterActivityLifecycleCallbacks(this)
            }

            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(a: Activity) = Unit
            override fun onActivityPaused(a: Activity) = Unit
            override fun onActivityStopped(a: Activity) = Unit
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) = Unit
        })
        activity.startActivity(intent)
    }

    companion object {
        private const val SYSTEM_ALERT_WINDOW = "android.permission.SYSTEM_ALERT_WINDOW"
    }
}
