package di

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the activity currently in front, so the application can start a screen over it when the
 * app comes back from the background. [kind] names the tracker; the app has one, kind 0.
 */
class ActivityTracker(val kind: Int) : Application.ActivityLifecycleCallbacks {
    /**
     * currentActivity is null before any activity resumes and after the front one is destroyed.
     * Only the callbacks below change it.
     */
    var currentActivity: Activity? = null
        private set

    override fun onActivityResumed(activity: Activity) {
        // This holds a strong reference to the resumed activity until it is destroyed or another
        // one resumes.
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The check is by identity. A background activity being destroyed leaves the front one in
        // place, and the reference is dropped so the activity is not kept alive.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
