package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

/**
 * Stands in for the meeting SDK's SessionBrandingHelper (us.zoom.proguard, not served): whether the
 * meeting's branding (its own background and name tags) is on, as the meeting last said.
 */
public final class SessionBrandingHelper {
    private static boolean shown;

    private SessionBrandingHelper() {
    }

    public static void updateSessionBranding(@NonNull FragmentManager fragmentManager, @Nullable Boolean show) {
        shown = Boolean.TRUE.equals(show);
    }

    public static boolean isShown() {
        return shown;
    }
}
