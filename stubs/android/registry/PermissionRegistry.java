// Stand-in for XXPermissions' internal permission registry (com.github.getActivity:XXPermissions, published only on
// JitPack, not served here; the app inlines its request code and names this class under the package "registry").
// Only the members the app calls: a cache of permission objects by name.
package registry;

import com.hjq.permissions.permission.base.IPermission;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PermissionRegistry {

    /** Permission objects by permission name. */
    public static final Map<String, IPermission> cache = new ConcurrentHashMap<>();

    private PermissionRegistry() {}

    /** The cached permission object for this name, or null. */
    public static IPermission find(String permissionName) {
        return permissionName == null ? null : cache.get(permissionName);
    }
}
