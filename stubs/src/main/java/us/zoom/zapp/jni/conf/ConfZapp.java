package us.zoom.zapp.jni.conf;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import us.zoom.zapp.jni.common.ZmBaseZapp;

/**
 * Stands in for the meeting SDK's us.zoom.zapp.jni.conf.ConfZapp (not served; the real one sends
 * events to the app's page through the native engine): a Zoom App running inside a meeting. The
 * stand-in records the JS events it would send, in order.
 */
public class ConfZapp extends ZmBaseZapp {
    private final List<String> sentEvents = new ArrayList<>();

    public ConfZapp(@NonNull String appId) {
        super(appId);
    }

    public void triggerJsEventOnJoinLeaveBoMeeting() {
        sentEvents.add("onJoinLeaveBoMeeting");
    }

    public void triggerJsEventOnMeetingViewChange(int viewType) {
        sentEvents.add("onMeetingViewChange:" + viewType);
    }

    public void triggerJsEventOnMyAudioStateChange() {
        sentEvents.add("onMyAudioStateChange");
    }

    /** True when the event was sent, which needs an initialized app. */
    public boolean triggerJsEventOnMyVideoStateChange() {
        if (!isInitialized()) {
            return false;
        }
        sentEvents.add("onMyVideoStateChange");
        return true;
    }

    @NonNull
    public List<String> getSentEvents() {
        return Collections.unmodifiableList(sentEvents);
    }
}
