/*
 * Base for lifecycle callbacks that follow one activity instance and ignore every event except
 * that instance's destruction. On that event it drops its reference, unregisters itself and calls
 * onWatchedActivityDestroyed. Subclasses implement only that hook; every other callback is final
 * and does nothing.
 */
package app.permission

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle

internal abstract class SingleActivityWatcher(
    activity: Activity
) : Application.ActivityLifecycleCallbacks {

    /**
     * Cleared on destruction, so no later destroy event can match again and the watcher stops
     * referencing the finished activity.
     */
    private var activity: Activity? = activity

    abstract fun onWatchedActivityDestroyed()

    final override fun onActivityDestroyed(activity: Activity) {
        if (activity !== this.activity) return
        this.activity = null

        // From Q callbacks can be unregistered from the activity itself; earlier versions only
        // have the Application-wide list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.unregisterActivityLifecycleCallbacks(this)
        } else {
            activity.application.unregisterActivityLifecycleCallbacks(this)
        }

        onWatchedActivityDestroyed()
    }

    final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    final override fun onActivityStarted(activity: Activity) = Unit
    final override fun onActivityResumed(activity: Activity) = Unit
    final override fun onActivityPaused(activity: Activity) = Unit
    final override fun onActivityStopped(activity: Activity) = Unit
    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
