package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's MeetingNavContext (us.zoom.proguard, not served): where the
 * meeting chat's screens navigate; the stand-in has one navigator, the app's (ZmNavContext).
 */
public final class MeetingNavContext {
    private MeetingNavContext() {
    }

    @NonNull
    public static NavContext getInstance() {
        return ZmNavContext.getInstance();
    }
}
