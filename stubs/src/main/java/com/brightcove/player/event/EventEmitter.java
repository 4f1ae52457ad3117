// Stand-in for com.brightcove.player.event.EventEmitter of the Brightcove Player SDK (not served).
package com.brightcove.player.event;

import java.util.Map;

public interface EventEmitter {
    int on(String eventType, EventListener listener);

    void off(String eventType, int token);

    void emit(String eventType);

    void emit(String eventType, Map<String, Object> properties);
}
