// Stand-in for XXPermissions' internal PermissionHelper (com.github.getActivity:XXPermissions, JitPack only, not
// served here; named by the app under the package "checks"). Only the members the app calls.
package checks;

import android.content.Context;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public final class PermissionHelper {

    private PermissionHelper() {}

    /** Whether every permission in the list is granted now. */
    public static boolean isGranted(Context context, List<IPermission> permissions) {
        for (IPermission p : permissions) {
            if (!p.isGrantedPermission(context)) {
                return false;
            }
        }
        return true;
    }
}
