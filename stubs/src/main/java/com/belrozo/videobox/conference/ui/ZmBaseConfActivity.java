package com.belrozo.videobox.conference.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ConfActivity;

import java.util.ArrayDeque;

import us.zoom.proguard.MeetingState;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.conference.ui.ZmBaseConfActivity (not
 * served): the base of the meeting screen. It closes the screen when the meeting that MeetingState
 * holds ends, and asks for permissions one at a time (requestPermission queues, a result asks for
 * the next).
 */
public class ZmBaseConfActivity extends ConfActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<Object[]> pendingPermissions = new ArrayDeque<>();
    private boolean permissionAsked;
    private final MeetingState.Listener meetingListener = inMeeting -> {
        if (!inMeeting && !isFinishing()) {
            finish(false);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MeetingState.getInstance().addListener(meetingListener);
    }

    @Override
    protected void onDestroy() {
        MeetingState.getInstance().removeListener(meetingListener);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Called before the screen is built again for another meeting instance. */
    public void onBeforeConfUIRecreate() {
    }

    /** The user asked to leave the meeting. */
    public void onClickLeave() {
    }

    public void updateSystemStatusBar() {
    }

    /** A button of one of the meeting's dialogs was pressed. */
    public void performDialogAction(int dialogId, int which, @Nullable Bundle args) {
    }

    /** Closes the screen; terminateIfNotInMeeting also marks the meeting as being left. */
    public void finish(boolean terminateIfNotInMeeting) {
        super.finish();
    }

    public void finishSubActivities() {
    }

    /** Asks for the permission after delayMs, after any asked before it has been answered. */
    public void requestPermission(@NonNull String permission, int requestCode, long delayMs) {
        pendingPermissions.add(new Object[]{permission, requestCode});
        handler.postDelayed(this::askNextPermission, delayMs);
    }

    /** Asks for the next queued permission once the last one was answered. */
    public void requestPendingPermission() {
        permissionAsked = false;
        askNextPermission();
    }

    private void askNextPermission() {
        if (permissionAsked || isFinishing()) {
            return;
        }
        Object[] next = pendingPermissions.poll();
        if (next != null) {
            permissionAsked = true;
            zm_requestPermissions(new String[]{(String) next[0]}, (Integer) next[1]);
        }
    }
}
