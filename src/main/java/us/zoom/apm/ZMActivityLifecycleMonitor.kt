/*
 * Turns Application activity lifecycle callbacks into richer events for registered
 * ActivityMonitorCallback listeners once register has been called with the Application. Each
 * create, start, resume, pause and stop is tagged with whether it is the first of its kind for
 * that activity, tracked per activity hashCode until destroy. Started activities are counted in a
 * weak set to detect app-wide foreground and background switches. Listeners are copied under the
 * object lock before each dispatch, so they run outside it.
 */
package us.zoom.apm

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle.Event
import java.util.WeakHashMap
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.ActivityMonitorCallback
import us.zoom.proguard.MonitorPlugin

/**
 * ZMActivityLifecycleMonitor monitors the activity lifecycle
 */
@SuppressLint("NewApi")
object ZMActivityLifecycleMonitor : MonitorPlugin, Application.ActivityLifecycleCallbacks {
    private const val TAG = "ZMApmLifecycleMonitor"
    /**
     * Keyed by activity.hashCode(), so two live activities with equal hashes would share one event
     * record; each inner map notes which events were already dispatched.
     */
    private val lifecycleStates: MutableMap<Int, MutableMap<Event, Boolean>> = linkedMapOf()
    /**
     * Weak keys let a started activity be collected without a matching stop; values are only
     * PLACEHOLDER.
     */
    private val startedActivities: WeakHashMap<Activity, Any> = WeakHashMap()
    private val PLACEHOLDER = Any()

    override fun getName(): String {
        return "LifecycleMonitor"
    }

    override fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun unregister(app: Application) {
        app.unregisterActivityLifecycleCallbacks(this)
    }

    override fun getVersion(): Int {
        return 1
    }

    fun onActive() {
    }

    fun onIdle() {
    }

    fun onReset() {
    }

    private val callbacks = arrayListOf<ActivityMonitorCallback>()

    private val mainHandler = Handler(Looper.getMainLooper())

    @Synchronized
    fun addCallback(callback: ActivityMonitorCallback) {
        // Duplicates are ignored so a listener receives each event once.
        if (callbacks.contains(callback)) {
            return
        }
        callbacks.add(callback)
    }

    @Synchronized
    fun removeCallback(callback: ActivityMonitorCallback) {
        callbacks.remove(callback)
    }

    private fun forEachCallback(f: (ActivityMonitorCallback) -> Unit) {
        // Dispatching from a snapshot lets a listener add or remove callbacks during an event
        // without disturbing the loop.
        val list = arrayListOf<ActivityMonitorCallback>()
        synchronized(this) {
            list.addAll(callbacks)
        }
        list.forEach(f)
    }

    private fun dispatchLifecycleEvent(
        activity: Activity,
        event: Event,
        action: (callback: ActivityMonitorCallback, isFirstTime: Boolean) -> Unit
    ) {
        val hashCode = activity.hashCode()
        val eventMap = lifecycleStates.getOrPut(hashCode) { hashMapOf() }
        // Only the first event of a kind yields true; for resume, pause, resume the second resume
        // gets false.
        val firstCall = if (eventMap[event] == true) false else {
            eventMap[event] = true
            true
        }
        forEachCallback {
            action(it, firstCall)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        dispatchLifecycleEvent(activity, Event.ON_CREATE) { zmActivityMonitorCallback, isFirstTime ->
            zmActivityMonitorCallback.onActivityCreated(
                activity,
                savedInstanceState,
                isFirstTime
            )
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Dropping the record means a later activity with the same hash starts fresh.
        lifecycleStates.remove(activity.hashCode())
        startedActivities.remove(activity)
        forEachCallback {
            it.onActivityDestroyed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        dispatchLifecycleEvent(activity, Event.ON_PAUSE) { zmActivityMonitorCallback, isFirstTime ->
            zmActivityMonitorCallback.onActivityPaused(
                activity,
                isFirstTime
            )
        }
    }

    override fun onActivityResumed(activity: Activity) {
        dispatchLifecycleEvent(
            activity,
            Event.ON_RESUME
        ) { zmActivityMonitorCallback, isFirstTime ->
            zmActivityMonitorCallback.onActivityResumed(
                activity,
                isFirstTime
            )
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    private fun addActivity(
        activities: WeakHashMap<Activity, Any>,
        activity: Activity
    ): Boolean {
        // True when the set was empty before insertion, meaning this is the first started
        // activity.
        var isEmpty = activities.isEmpty()
        activities[activity] = PLACEHOLDER
        return isEmpty
    }

    private fun removeActivity(
        activities: WeakHashMap<Activity, Any>,
        activity: Activity
    ): Boolean {
        // True once the last started activity is removed.
        activities.remove(activity)
        return activities.isEmpty()
    }

    /**
     * Starts true so the very first start reports onForeground.
     */
    private var isBackground = true
    override fun onActivityStarted(activity: Activity) {
        var isEmpty = addActivity(startedActivities, activity)
        // Example: A starts into an empty set and triggers foreground; B starts with the set
        // non-empty and the flag cleared, so no foreground; A stops leaving B, no background; B
        // stops, emptying the set, so background fires and the flag is set again.
        if (isEmpty || isBackground) {
            isEmpty = true
            isBackground = false
        }
        dispatchLifecycleEvent(activity, Event.ON_START) { zmActivityMonitorCallback, isFirstTime ->
            zmActivityMonitorCallback.onActivityStarted(activity, isFirstTime)
            log("onActivityStarted: $activity to $zmActivityMonitorCallback isEmpty:$isEmpty")
            // onForeground follows onActivityStarted for each listener.
            if (isEmpty) {
                zmActivityMonitorCallback.onForeground(activity)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        val isEmpty = removeActivity(
            startedActivities,
            activity
        )
        // The flag is set before dispatch so the next start is seen as a return to foreground.
        if (isEmpty) {
            isBackground = true
        }
        dispatchLifecycleEvent(activity, Event.ON_STOP) { zmActivityMonitorCallback, isFirstTime ->
            zmActivityMonitorCallback.onActivityStopped(
                activity,
                isFirstTime
            )
            if (isEmpty) {
                // onBackground follows onActivityStopped for each listener when no started
                // activity remains.
                zmActivityMonitorCallback.onBackground()
            }
        }
    }

    private fun log(msg: String) {
        ZMLog.i(TAG, msg)
    }


    public const val MAX_EVENTS = 8
}
