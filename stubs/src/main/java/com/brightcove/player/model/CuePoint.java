// Stand-in for com.brightcove.player.model.CuePoint of the Brightcove Player SDK (not served): a
// named position (milliseconds) inside a video.
package com.brightcove.player.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds position, type and properties (null gives an empty map); getPosition casts position to
 * int.
 */
public class CuePoint {
    private final long position;
    private final String type;
    private final Map<String, Object> properties;

    public CuePoint(long positionMs, String type, Map<String, Object> properties) {
        this.position = positionMs;
        this.type = type;
        this.properties = properties != null ? properties : new HashMap<>();
    }

    public long getPositionLong() {
        return position;
    }

    public int getPosition() {
        return (int) position;
    }

    public String getType() {
        return type;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public String getStringProperty(String key) {
        Object value = properties.get(key);
        return value != null ? value.toString() : null;
    }
}
