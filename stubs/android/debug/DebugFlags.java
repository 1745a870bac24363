// Stand-in for XXPermissions' internal debug switch and request-fragment factory (com.github.getActivity:XXPermissions,
// JitPack only, not served here; named by the app under the package "debug"). Only the members the app calls.
package debug;

import android.app.Activity;

public final class DebugFlags {

    /** Whether the request runs its debug checks; null until first computed from FLAG_DEBUGGABLE. */
    public static Boolean debugMode;

    private DebugFlags() {}

    /** The factory of the host that runs the request; the stand-in's requests run in the activity itself. */
    public static Object fragmentFactory(Activity activity) {
        return activity;
    }
}
