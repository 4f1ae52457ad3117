package api2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust

/**
 * Forwards only resume and pause to Adjust. Registering this more than once would report each
 * transition repeatedly.
 */
class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityStopped(activity: Activity) {
        // This space is deliberately left blank
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // This space is deliberately left blank
    }

    override fun onActivityStarted(activity: Activity) {
        // This space is deliberately left blank
    }


    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // This space is deliberately left blank
    }

    override fun onActivityDestroyed(activity: Activity) {
        // This space is deliberately left blank
    }
}
