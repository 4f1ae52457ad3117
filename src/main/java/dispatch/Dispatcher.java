/*
 * Keeps observers in a list guarded by the instance's lock and passes each dispatched state item
 * to them in registration order.
 */
package dispatch;

import java.util.ArrayList;
import java.util.List;

import state.StateItem;

/**
 * Passes state changes on to its observers, in the order they registered.
 */
public final class Dispatcher {

    public interface Observer {
        void onState(StateItem item);
    }

    private final List<Observer> observers = new ArrayList<>();

    public synchronized void addObserver(Observer observer) {
        observers.add(observer);
    }

    public static void dispatch(Dispatcher dispatcher, StateItem item) {
        List<Observer> copy;
        // Copying under the lock lets observers register during dispatch without disturbing the
        // loop, and the callbacks run outside the lock.
        synchronized (dispatcher) {
            copy = new ArrayList<>(dispatcher.observers);
        }
        for (Observer observer : copy) {
            observer.onState(item);
        }
    }
}
