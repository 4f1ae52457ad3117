package us.zoom.proguard;

import org.json.JSONObject;

/**
 * Stands in for the meeting SDK's WhiteboardEventRunnable (us.zoom.proguard, an R8-merged lambda,
 * not served): delivers one whiteboard page event to the host on the thread it is posted to.
 */
public final class WhiteboardEventRunnable implements Runnable {
    private final WhiteboardHostImpl host;
    private final String eventType;
    private final JSONObject data;
    private final String message;

    public WhiteboardEventRunnable(WhiteboardHostImpl host, String eventType, JSONObject data, String message) {
        this.host = host;
        this.eventType = eventType;
        this.data = data;
        this.message = message;
    }

    @Override
    public void run() {
        WhiteboardHostImpl.dispatchEvent(host, eventType, data, message);
    }
}
