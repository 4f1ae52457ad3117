package us.zoom.proguard;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the meeting SDK's ActivityStack (us.zoom.proguard, not served): the SDK's live
 * activities in start order. ZMActivity adds itself when created and removes itself when
 * destroyed.
 */
public final class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    @NonNull
    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void push(@NonNull Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void remove(@NonNull Activity activity) {
        activities.remove(activity);
    }

    /** The most recently added live activity of that class name, or null. */
    @Nullable
    public synchronized Activity findActivity(@NonNull String className) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (className.equals(activity.getClass().getName())) {
                return activity;
            }
        }
        return null;
    }

    /** The live activities, oldest first. */
    @NonNull
    public synchronized List<Activity> getAll() {
        return new ArrayList<>(activities);
    }

    /** The most recently added activity, or null. */
    @Nullable
    public synchronized Activity top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
