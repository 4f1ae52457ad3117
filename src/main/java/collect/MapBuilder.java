/*
 * Collects entries in a LinkedHashMap through put and gives them out as a read-only map from
 * build.
 */
package collect;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects entries in insertion order and hands out an unmodifiable map of them.
 */
public final class MapBuilder {
    private final LinkedHashMap<Object, Object> contributions;

    public MapBuilder(int size) {
        // Sized so size entries stay under the 0.75 load factor: size 6 gives 6 * 4 / 3 + 1 = 9.
        contributions = new LinkedHashMap<>(size * 4 / 3 + 1);
    }

    public MapBuilder put(Object key, Object value) {
        contributions.put(key, value);
        // Returns the builder so put calls can be chained.
        return this;
    }

    public Map<Object, Object> build() {
        // An empty builder gives the empty map; otherwise build copies the entries, so later put
        // calls don't show in a map already built.
        return contributions.isEmpty()
                ? Collections.emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(contributions));
    }
}
