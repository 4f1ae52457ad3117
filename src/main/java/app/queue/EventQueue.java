package app.queue;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The queue of events of an SDK instance: tracker holds sources whose events wait, flush sends the
 * queue, send adds one event.
 */
public final class EventQueue {
    public final CleverTapInstanceConfig config;
    public final Set<Object> tracker = new HashSet<>();
    public final List<JSONObject> queued = new ArrayList<>();

    public EventQueue(CleverTapInstanceConfig config) {
        this.config = config;
    }

    /** Queues the daily events (app launch and profile); context may be null. */
    public synchronized void queueEvents(Object context, boolean forced) {
        JSONObject event = new JSONObject();
        try {
            event.put("evtName", "daily_sync");
            event.put("forced", forced);
        } catch (org.json.JSONException ignored) {
            // the keys are constant strings
        }
        queued.add(event);
    }

    public synchronized void flush() {
        queued.clear();
    }

    public synchronized void send(Object source, JSONObject event, Object extra) {
        tracker.add(source);
        queued.add(event);
    }
}
