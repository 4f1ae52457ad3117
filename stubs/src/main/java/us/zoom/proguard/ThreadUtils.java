package us.zoom.proguard;

import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for the meeting SDK's ThreadUtils (us.zoom.proguard, not served): posts work to the
 * main thread.
 */
public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
