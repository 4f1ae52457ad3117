// Stand-in for an R8-renamed class of play-services-measurement (internal, not public API): an
// event as the rules engine sees it: name a, parameters and timestamp.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    public String a;
    public final Map<String, Object> params;
    public long timestamp;

    public b_2(String name, Map<String, Object> params, long timestamp) {
        this.a = name;
        this.params = params == null ? new HashMap<>() : new HashMap<>(params);
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof b_2)) {
            return false;
        }
        b_2 event = (b_2) other;
        return timestamp == event.timestamp && a.equals(event.a) && params.equals(event.params);
    }

    @Override
    public int hashCode() {
        return (a.hashCode() * 31 + params.hashCode()) * 31 + Long.hashCode(timestamp);
    }
}
