package us.zoom.proguard;

import android.app.Activity;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.helper.ZMLog;

/**
 * Stands in for the meeting SDK's ThreadUtil (us.zoom.proguard, not served): main-thread checks,
 * and closing the SDK's other screens (its main board) when a meeting that asks for it is left.
 */
public final class ThreadUtil {
    private static final String TAG = "ThreadUtil";

    private ThreadUtil() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Logs an error when the named call runs off the main thread. */
    public static void checkMainThread(@Nullable String where) {
        if (!isMainThread()) {
            ZMLog.e(TAG, "%s called off the main thread", where);
        }
    }

    /** With close set, finishes the SDK's activities (ActivityStack) other than the given one. */
    public static void closeMainBoard(@NonNull Activity current, boolean close) {
        if (!close) {
            return;
        }
        for (Activity activity : ActivityStack.getInstance().getAll()) {
            if (activity != current && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
