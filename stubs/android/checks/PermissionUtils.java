// Stand-in for XXPermissions' internal PermissionUtils (com.github.getActivity:XXPermissions, JitPack only, not
// served here; named by the app under the package "checks"). Only the members the app calls.
package checks;

import android.app.Activity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public final class PermissionUtils {

    private PermissionUtils() {}

    public static boolean equalsString(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** True when there is no activity or it is finishing or destroyed. */
    public static boolean isActivityUnavailable(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** Whether a permission of the same name is in the list. */
    public static boolean containsPermission(List<IPermission> list, IPermission permission) {
        for (IPermission p : list) {
            if (p.getPermissionName().equals(permission.getPermissionName())) {
                return true;
            }
        }
        return false;
    }
}
