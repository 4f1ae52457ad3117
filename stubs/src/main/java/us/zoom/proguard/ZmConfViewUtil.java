package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

/**
 * Stands in for the meeting SDK's ZmConfViewUtil (us.zoom.proguard, not served): asks the meeting
 * screen's document views to redraw the shared whiteboard (CLOUD_DOCUMENT_UI_CHANGED).
 */
public final class ZmConfViewUtil {
    private ZmConfViewUtil() {
    }

    public static void refreshShareWhiteboard(@NonNull ConfActivity activity, boolean force) {
        ConfUIRegistry.dispatch(new ConfUICommand<>(ConfinstManager.getInstance().getConfInst().getConfinstType(),
                ZmConfUICmdType.CLOUD_DOCUMENT_UI_CHANGED, force));
    }
}
