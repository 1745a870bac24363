/*
 * Each time an activity resumes, this asks ClientGuard to schedule a check with the application
 * context and false. The other lifecycle callbacks do nothing, so created, paused, stopped or
 * destroyed activities never trigger a check.
 */
package app.guard

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.galtario.freedom.security.ClientGuard

internal class GuardActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        val configChanging = ClientGuard.enabled
        // The application context is passed instead of the activity, so the scheduled check gets
        // no handle on the resumed activity itself.
        ClientGuard.scheduleCheck(activity.applicationContext, false)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
