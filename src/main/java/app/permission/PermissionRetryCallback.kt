/*
 * Re-checks every requested permission against the activity once a request finishes, ignoring the
 * failed list it receives. If any permission is still not granted, the full request list and the
 * still-denied ones go to handleDenied with a hint built from them. Otherwise the request list and
 * the empty failed list go to the fallback listener, if there is one.
 */
package app.permission

import android.app.Activity
import callback.PermissionResultListener
import com.hjq.permissions.permission.base.IPermission
import com.galtario.perm.PermissionHelper

internal class PermissionRetryCallback(
    private val activity: Activity,
    private val requestList: List<IPermission>,
    private val permissionHelper: PermissionHelper,
    private val fallbackCallback: PermissionResultListener?
) : PermissionResultListener {
    override fun onResult(result: List<IPermission>, failed0: ArrayList<IPermission?>) {
        val failed = ArrayList<IPermission>(requestList.size)
        requestList.forEach { permission ->
            if (!permission.isGrantedPermission(activity)) failed.add(permission)
        }

        if (failed.isNotEmpty()) {
            permissionHelper.handleDenied(
                activity,
                requestList,
                failed,
                fallbackCallback,
                PermissionHelper.buildDeniedHint(activity, failed, true)
            )
        } else {
            fallbackCallback?.onResult(requestList, failed)
        }
    }
}
