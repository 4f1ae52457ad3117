/*
 * Bridges messages from a JavaScript whiteboard page to a WhiteboardCallback. send parses each
 * JSON message on the caller's thread, reads its "type" and posts a WhiteboardEventRunnable to the
 * main looper. That runnable carries this host, the type, the parsed data and the raw text.
 * dispatchEvent passes through to handleEvent, which hands the raw text to onMessage and then
 * calls the callback method matching the type. Malformed JSON is only logged.
 */
package us.zoom.proguard;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.core.helper.ZMLog;

public class WhiteboardHostImpl implements JsBridge {

    private static final String TAG = "WhiteboardHostImpl";
    private static final String VERSION = "1";
    private final WhiteboardCallback callback;

    public WhiteboardHostImpl(WhiteboardCallback whiteboardCallback) {
        callback = whiteboardCallback;
    }

    /**
     * Static entry point that forwards to the private routing chain for the given host.
     */
    public static void dispatchEvent(WhiteboardHostImpl host, String eventType, JSONObject data, String message) {
        host.routeEvent(eventType, data, message);
    }

    private void routeEvent(String eventType, JSONObject data, String message) {
        handleEvent(eventType, data, message);
    }

    private void handleEvent(String eventType, JSONObject data, String message) {
        // Every event, including ones with an unknown type, reaches onMessage before the switch
        // runs.
        callback.onMessage(message);
        String openLinkTypeName;
        String openLink;
        switch (eventType) {
            case EventNames.EVENT_DASHBOARD_LOADED:
                callback.onDashboardLoaded();
                break;
            case EventNames.EVENT_LOADED:
                callback.onLoaded();
                break;
            case EventNames.EVENT_OPEN_LINK:
                // optString returns "" and optLong returns 0 for missing keys, so the callbacks
                // get empty values rather than exceptions.
                openLinkTypeName = data.optString("name");
                openLink = data.optString("link");
                ZMLog.d(
                        TAG,
                        "openLinkTypeName: %s, openLink: %s",
                        openLinkTypeName,
                        openLink);
                callback.onOpenLink(openLinkTypeName, openLink);
                break;
            case EventNames.EVENT_DOC_INFO:
                String docId = data.optString("id");
                String docName = data.optString("name");
                long role = data.optLong("role");
                ZMLog.i(TAG, "doc_id : %s, doc_name: %s, role : %d", docId, docName, role);
                callback.onDocInfo(docId, docName, role);
                break;
            case EventNames.EVENT_OPEN_ON_ZR:
                // This event reads the document ID from "doc_id", whereas docInfo reads it from
                // "id".
                String docId1 = data.optString("doc_id");
                String zrId = data.optString("zr_id");
                ZMLog.i(TAG, "doc_id : %s, zr_id: %s", docId1, zrId);
                callback.onOpenOnZr(docId1, zrId);
                break;
            default:
                ZMLog.i(TAG, "undefined event type");
                break;

        }

    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public int initJs() {
        return callback.initJs();
    }

    @Override
    public void send(String message) {

        try {
            // Parsing happens on the calling thread. Creating a Handler on the main looper moves
            // all callback work onto the main thread, whatever thread called send.
            final JSONObject data = new JSONObject(message);
            // A message with no "type" yields "", which reaches the default branch and is only
            // logged.
            final String eventType = data.optString(EventNames.KEY_TYPE);
            new Handler(Looper.getMainLooper())
                    .post(new WhiteboardEventRunnable(this, eventType, data, message));
        } catch (JSONException e) {
            ZMLog.e(
                    TAG,
                    new StringBuilder()
                            .append("message is wrong format:")
                            .append(e.getMessage())
                            .toString());
        }
    }

    @Override
    public void setListener(String s) {
        if ("undefined".equals(s)) {
            return;
        }

    }

    /**
     * String constants for the message key and the event types matched in handleEvent. The private
     * constructor prevents instances.
     */
    public static class EventNames {
        public static final String KEY_TYPE = "type";
        public static final String EVENT_LOADED = "loaded";
        public static final String EVENT_DASHBOARD_LOADED = "dashboardLoaded";
        public static final String EVENT_OPEN_LINK = "openLink";
        public static final String EVENT_DOC_INFO = "docInfo";
        public static final String EVENT_OPEN_ON_ZR = "openOnZr";

        private EventNames() {
        }
    }
}
