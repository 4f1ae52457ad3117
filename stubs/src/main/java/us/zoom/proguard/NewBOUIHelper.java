package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.ui.ZmBaseConfActivity;

/**
 * Stands in for the meeting SDK's NewBOUIHelper (us.zoom.proguard, not served): the breakout-room
 * UI's link to the meeting screen, registered while the screen lives. Breakout rooms are not part
 * of the stand-in meeting, so refresh has nothing to redraw.
 */
public final class NewBOUIHelper {
    private static final ZmJoinOrLeaveStateInfo JOIN_OR_LEAVE_STATE = new ZmJoinOrLeaveStateInfo();
    @Nullable
    private static ZmBaseConfActivity registered;

    private NewBOUIHelper() {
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

    public static void refresh() {
    }

    @Nullable
    public static ZmJoinOrLeaveStateInfo getJoinOrLeaveState() {
        return JOIN_OR_LEAVE_STATE;
    }
}
