// Stand-in for com.brightcove.player.event.EventEmitterImpl of the Brightcove Player SDK (not
// served): delivers each emitted event synchronously to the listeners registered for its type.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventEmitterImpl implements EventEmitter {
    private final Map<String, LinkedHashMap<Integer, EventListener>> listeners = new HashMap<>();
    private int nextToken = 1;

    @Override
    public synchronized int on(String eventType, EventListener listener) {
        LinkedHashMap<Integer, EventListener> forType = listeners.get(eventType);
        if (forType == null) {
            forType = new LinkedHashMap<>();
            listeners.put(eventType, forType);
        }
        int token = nextToken++;
        forType.put(token, listener);
        return token;
    }

    @Override
    public synchronized void off(String eventType, int token) {
        LinkedHashMap<Integer, EventListener> forType = listeners.get(eventType);
        if (forType != null) {
            forType.remove(token);
        }
    }

    public synchronized void off() {
        listeners.clear();
    }

    @Override
    public void emit(String eventType) {
        emit(eventType, null);
    }

    @Override
    public void emit(String eventType, Map<String, Object> properties) {
        List<EventListener> targets;
        synchronized (this) {
            LinkedHashMap<Integer, EventListener> forType = listeners.get(eventType);
            if (forType == null || forType.isEmpty()) {
                return;
            }
            targets = new ArrayList<>(forType.values());
        }
        Event event = new Event(eventType, properties);
        for (EventListener listener : targets) {
            listener.processEvent(event);
        }
    }
}
