package us.zoom.proguard;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's ZmJoinFlowHelper (us.zoom.proguard, not served): the check made
 * before the waiting view shows. The stand-in meeting asks nothing before joining, so no check is
 * needed, and a check asked for anyway is done at once.
 */
public final class ZmJoinFlowHelper {
    private static final Checker CHECKER = new Checker();

    private ZmJoinFlowHelper() {
    }

    @NonNull
    public static Checker getChecker() {
        return CHECKER;
    }

    public static final class Checker {
        public boolean needCheck() {
            return false;
        }

        public void check(@NonNull Activity activity, @NonNull ICheckCallback callback) {
            callback.onChecked();
        }
    }
}
