package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's IMMessengerHolder (us.zoom.proguard, not served): the team-chat
 * (IM) messenger instance, the app's one messenger (ZmApplication).
 */
public final class IMMessengerHolder {
    private IMMessengerHolder() {
    }

    @NonNull
    public static ZmApplication getInstance() {
        return ZmApplication.getInstance();
    }
}
