package app.image.asset;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;

/**
 * Small static helpers for maps, cache entries and strings.
 */
public final class MapUtils {

    public MapUtils() {
    }

    /** A new mutable map holding the one entry. */
    public static <K, V> HashMap<K, V> singletonHashMap(K key, V value) {
        HashMap<K, V> map = new HashMap<>(1);
        map.put(key, value);
        return map;
    }

    /** The caches checked here never hold an entry under this key; one found is a fault. */
    public static void checkEntry(Object entry) {
        if (entry != null) {
            throw new IllegalStateException("Unexpected cache entry: " + entry.getClass().getName());
        }
    }

    /** A registered listener of a registry that should have none. */
    public static void castEntry(Object entry) {
        if (entry != null) {
            throw new IllegalStateException("Unexpected listener: " + entry.getClass().getName());
        }
    }

    /** Closes a registered closeable; an IOException becomes a RuntimeException. */
    public static void close(Object closeable) {
        if (closeable instanceof Closeable) {
            try {
                ((Closeable) closeable).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }
}
