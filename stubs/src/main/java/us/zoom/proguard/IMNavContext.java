package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's IMNavContext (us.zoom.proguard, not served): the team-chat (IM)
 * navigation, the app's navigation context (ZmNavContext).
 */
public final class IMNavContext {
    private IMNavContext() {
    }

    @NonNull
    public static NavContext getInstance() {
        return ZmNavContext.getInstance();
    }
}
