package runnables;

import android.os.Looper;

/**
 * Install referrer queries; they must not run on the main thread.
 */
public final class ReferrerHelper {
    public void checkOnThread() {
        if (Looper.getMainLooper() != null && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
