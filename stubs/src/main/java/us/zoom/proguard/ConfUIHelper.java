package us.zoom.proguard;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.ui.ZmBaseConfActivity;

/**
 * Stands in for the meeting SDK's ConfUIHelper (us.zoom.proguard, not served): whether the meeting
 * screen may show (only while MeetingState holds a meeting; else it closes), running a task once
 * the screen is laid out, and closing the screens opened above the meeting screen.
 */
public final class ConfUIHelper {
    private ConfUIHelper() {
    }

    public static boolean canShowConfUI(@NonNull Activity activity) {
        if (MeetingState.getInstance().isInMeeting()) {
            return true;
        }
        activity.finish();
        return false;
    }

    /** Runs the task after the screen's first layout pass, on the main thread. */
    public static void runWhenConfUIReady(@NonNull Activity activity, @NonNull Runnable task) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isFinishing()) {
                task.run();
            }
        });
    }

    /** Silent mode (waiting room) closes the screens opened above the meeting screen. */
    public static void onEnterSilentMode(@NonNull ZmBaseConfActivity activity) {
        finishSubActivities(activity, false);
    }

    /** The new join flow's panels are not part of this build; the classic panels show. */
    public static boolean isNewJoinFlowEnabled() {
        return false;
    }

    /**
     * Closes the screens opened above the meeting screen; when the user went to the app's main
     * screen those are left as they are.
     */
    public static void finishSubActivities(@NonNull Activity confActivity, boolean navigatedToMainBoard) {
        if (navigatedToMainBoard) {
            return;
        }
        boolean above = false;
        for (Activity activity : ActivityStack.getInstance().getAll()) {
            if (above) {
                activity.finish();
            }
            above |= activity == confActivity;
        }
    }
}
