package us.zoom.proguard;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Stands in for the join-or-leave state of the meeting SDK's breakout and backstage features
 * (us.zoom.proguard, not served): whether a move between rooms waits for the meeting screen. The
 * screen reports the move's end, or that it was not built in time.
 */
public class ZmJoinOrLeaveStateInfo {
    private boolean waiting;

    public void onStartJoinOrLeave() {
        waiting = true;
    }

    public boolean isWaiting() {
        return waiting;
    }

    public void onConfUIReceiveJoinOrLeaveEnd(@NonNull Activity activity) {
        waiting = false;
    }

    public void onConfUICreateTimeOut() {
        waiting = false;
    }
}
