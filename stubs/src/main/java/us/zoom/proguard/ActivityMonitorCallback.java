package us.zoom.proguard;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's ActivityMonitorCallback (us.zoom.proguard, not served): activity
 * lifecycle events as the activity monitor reports them. isFirstTime is true the first time an
 * activity reaches that event; onForeground/onBackground mark the app entering and leaving the
 * foreground. Every method does nothing unless overridden.
 */
public interface ActivityMonitorCallback {
    default void onActivityCreated(Activity activity, @Nullable Bundle savedInstanceState, boolean isFirstTime) {
    }

    default void onActivityStarted(Activity activity, boolean isFirstTime) {
    }

    default void onActivityResumed(Activity activity, boolean isFirstTime) {
    }

    default void onActivityPaused(Activity activity, boolean isFirstTime) {
    }

    default void onActivityStopped(Activity activity, boolean isFirstTime) {
    }

    default void onActivityDestroyed(Activity activity) {
    }

    default void onForeground(Activity activity) {
    }

    default void onBackground() {
    }
}
