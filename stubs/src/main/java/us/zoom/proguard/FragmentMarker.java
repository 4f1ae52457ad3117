package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's FragmentMarker (us.zoom.proguard, not served): marks a fragment of
 * the SDK's chat screens, and gives it the messenger and the navigation it works with.
 */
public interface FragmentMarker {
    @NonNull
    default MessengerInstance getMessengerInst() {
        return ZmApplication.getInstance();
    }

    @NonNull
    default NavContext getNavContext() {
        return ZmNavContext.getInstance();
    }
}
