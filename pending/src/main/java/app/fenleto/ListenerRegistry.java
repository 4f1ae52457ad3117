package app.fenleto;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Listeners are kept per event type; only nd.b_2 is registered here, and each type's map is
 * created on first use.
 */
public final class ListenerRegistry implements me.c_2, me.b_2 {
    public final HashMap listenersByType = new HashMap();
    public final Executor executor;
    public ArrayDeque pendingQueue = new ArrayDeque();

    public ListenerRegistry(Executor executor) {
        this.executor = executor;
    }

    // Registers a listener for nd.b_2 events, to be called on the given executor.
    public final synchronized void addListener(Executor executor, me.a_2 listener) {
        // Fails fast on a null executor.
        executor.getClass();
        if (!this.listenersByType.containsKey(nd.b_2.class)) {
            this.listenersByType.put(nd.b_2.class, new ConcurrentHashMap());
        }
        ((ConcurrentHashMap) this.listenersByType.get(nd.b_2.class))
                .put(listener, executor);
    }
}
