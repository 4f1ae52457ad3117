package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.ui.ZmBaseConfActivity;

/**
 * Stands in for the meeting SDK's WebWbUIHelper (us.zoom.proguard, not served): the web
 * whiteboard's link to the meeting screen, registered while the screen lives.
 */
public final class WebWbUIHelper {
    @Nullable
    private static ZmBaseConfActivity registered;

    private WebWbUIHelper() {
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
