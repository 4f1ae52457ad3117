package com.belrozo.videobox.ptapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.MeetingState;

/**
 * Stands in for the meeting SDK's app core com.belrozo.videobox.ptapp.ZmPTApp (not served; the
 * real one fronts the native client): its sign-in state and its meeting side (whether a meeting
 * runs, which meetings can be transferred to this device), kept in memory.
 */
public final class ZmPTApp {
    private static final ZmPTApp INSTANCE = new ZmPTApp();

    private final LoginApp loginApp = new LoginApp();
    private final ConfApp confApp = new ConfApp();

    private ZmPTApp() {
    }

    @NonNull
    public static ZmPTApp getInstance() {
        return INSTANCE;
    }

    @NonNull
    public LoginApp getLoginApp() {
        return loginApp;
    }

    @NonNull
    public ConfApp getConfApp() {
        return confApp;
    }

    /** Sign-in to the SDK's web services; nobody is signed on until setWebSignedOn says so. */
    public static final class LoginApp {
        private boolean webSignedOn;

        public boolean isWebSignedOn() {
            return webSignedOn;
        }

        public void setWebSignedOn(boolean signedOn) {
            webSignedOn = signedOn;
        }
    }

    /** The meeting side of the app core. */
    public static final class ConfApp {
        private final List<MeetingInfoProtos.TransferMeetingInfo> transferMeetings = new ArrayList<>();
        private boolean startVideoCallWithRoomSystemEnabled;
        private boolean shareScreenNeedDisabled;

        /** A meeting runs (MeetingState, written by the us.zoom.sdk MeetingService stand-in). */
        public boolean hasActiveCall() {
            return MeetingState.getInstance().isInMeeting();
        }

        public boolean isStartVideoCallWithRoomSystemEnabled() {
            return startVideoCallWithRoomSystemEnabled;
        }

        public void setStartVideoCallWithRoomSystemEnabled(boolean enabled) {
            startVideoCallWithRoomSystemEnabled = enabled;
        }

        public boolean isShareScreenNeedDisabled() {
            return shareScreenNeedDisabled;
        }

        public void setShareScreenNeedDisabled(boolean disabled) {
            shareScreenNeedDisabled = disabled;
        }

        public void addTransferMeeting(@NonNull MeetingInfoProtos.TransferMeetingInfo info) {
            transferMeetings.add(info);
        }

        /** The meetings on other devices that can move here, or null when there are none. */
        @Nullable
        public MeetingInfoProtos.arrTransferMeeting getTransferMeeting(boolean refresh) {
            return transferMeetings.isEmpty() ? null : new MeetingInfoProtos.arrTransferMeeting(transferMeetings);
        }
    }
}
