package app.ui.listeners;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

/**
 * A holder of one current value with subscribers: dispatch hands a value to every subscriber.
 */
public final class Store {
    public volatile Object current;
    private final CopyOnWriteArrayList<Function1<Object, ?>> subscribers = new CopyOnWriteArrayList<>();

    public void subscribe(Function1<Object, ?> subscriber) {
        subscribers.add(subscriber);
    }

    /** Makes value the current one and hands it to each subscriber. */
    public static void dispatch(Store store, Object value) {
        store.current = value;
        for (Function1<Object, ?> subscriber : store.subscribers) {
            subscriber.invoke(value);
        }
    }
}
