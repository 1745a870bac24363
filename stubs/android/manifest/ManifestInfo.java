// Stand-in for XXPermissions' AndroidManifestInfo (com.github.getActivity:XXPermissions, JitPack only, not served
// here; named by the app under the package "manifest"). Only the member the app reads.
package manifest;

public class ManifestInfo {
    /** The manifest's package attribute. */
    public String packageName;
}
