package registry;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds listeners; callers lock on the registry while they read the set.
 */
public class ListenerRegistry {
    public final Set<Object> listeners = new HashSet<>();

    public synchronized void register(Object listener) {
        listeners.add(listener);
    }

    public synchronized void unregister(Object listener) {
        listeners.remove(listener);
    }
}
