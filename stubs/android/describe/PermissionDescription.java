// Stand-in for XXPermissions' default permission description (com.github.getActivity:XXPermissions, JitPack only,
// not served here; named by the app under the package "describe"). The stand-in shows no description popup.
package describe;

public class PermissionDescription {
    public PermissionDescription() {}
}
