package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's MessengerInstanceImpl (us.zoom.proguard, not served): hands out
 * the app's messenger instance (see ZmApplication).
 */
public final class MessengerInstanceImpl {
    private MessengerInstanceImpl() {
    }

    @NonNull
    public static MessengerInstance getInstance() {
        return ZmApplication.getInstance();
    }
}
