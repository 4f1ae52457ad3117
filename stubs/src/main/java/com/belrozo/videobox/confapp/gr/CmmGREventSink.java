package com.belrozo.videobox.confapp.gr;

import androidx.annotation.NonNull;

import us.zoom.proguard.ZmJoinOrLeaveStateInfo;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.confapp.gr.CmmGREventSink (not served): the
 * webinar backstage's events, with its join-or-leave state.
 */
public final class CmmGREventSink {
    private static final CmmGREventSink INSTANCE = new CmmGREventSink();
    private final ZmJoinOrLeaveStateInfo joinOrLeaveStateInfo = new ZmJoinOrLeaveStateInfo();

    private CmmGREventSink() {
    }

    @NonNull
    public static CmmGREventSink getInstance() {
        return INSTANCE;
    }

    @NonNull
    public ZmJoinOrLeaveStateInfo getJoinOrLeaveStateInfo() {
        return joinOrLeaveStateInfo;
    }
}
