package events;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Keeps listeners per event id; the interned id is the lock for its list.
 */
public final class EventDispatcher {
    public final HashMap<String, LinkedList<Object>> listeners = new HashMap<>();

    public void addListener(String eventId, Object listener) {
        synchronized (eventId.intern()) {
            LinkedList<Object> list;
            synchronized (listeners) {
                list = listeners.get(eventId);
                if (list == null) {
                    list = new LinkedList<>();
                    listeners.put(eventId, list);
                }
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    /** Runs the callback for the context. */
    public void dispatch(Context context, EventCallback callback) {
        callback.onEvent(context);
    }
}
