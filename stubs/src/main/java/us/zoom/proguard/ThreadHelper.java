package us.zoom.proguard;

import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for the meeting SDK's ThreadHelper (us.zoom.proguard, not served): runs work later on
 * the main thread, where web views must be created and used.
 */
public final class ThreadHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadHelper() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** Runs the work once the main thread is idle, after what is already queued. */
    public static void schedule(Runnable runnable) {
        MAIN.post(runnable);
    }
}
