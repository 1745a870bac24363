package com.galtario.perm

import android.app.Activity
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
        PermissionHelper.onNextResume(activity) {
            val granted = requestList.filter { it.isGrantedPermission(activity) }
            val denied = requestList.filter { it !in granted }
            callback.onResult(granted, denied)
        }
        activity.startActivity(PermissionHelper.settingsIntent(activity, requestList))
    }
}
