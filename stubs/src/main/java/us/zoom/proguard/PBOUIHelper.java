package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.ui.ZmBaseConfActivity;

/**
 * Stands in for the meeting SDK's PBOUIHelper (us.zoom.proguard, not served): the personal
 * breakout-room UI's link to the meeting screen.
 */
public final class PBOUIHelper {
    @Nullable
    private static ZmBaseConfActivity registered;

    private PBOUIHelper() {
    }

    public static void register(@NonNull ZmBaseConfActivity activity) {
        registered = activity;
    }

    public static void unregister(@NonNull ZmBaseConfActivity activity) {
        if (registered == activity) {
            registered = null;
        }
    }

    @Nullable
    public static ZmBaseConfActivity getRegistered() {
        return registered;
    }
}
