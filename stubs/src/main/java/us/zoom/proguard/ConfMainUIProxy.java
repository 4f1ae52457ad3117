package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.ui.ZmBaseConfActivity;

/**
 * Stands in for the meeting SDK's ConfMainUIProxy (us.zoom.proguard, not served): the meeting
 * screen that SDK code outside the screen talks to, from attach to detach.
 */
public class ConfMainUIProxy {
    @Nullable
    private static ZmBaseConfActivity attached;

    public void attach(@NonNull ZmBaseConfActivity activity) {
        attached = activity;
    }

    public void detach() {
        attached = null;
    }

    /** The meeting screen now attached, or null. */
    @Nullable
    public static ZmBaseConfActivity getAttached() {
        return attached;
    }
}
