package rxscheduler;

/**
 * A source of values for ValueObserver observers: k(observer) attaches one observer.
 */
public abstract class Observable {
    public abstract void k(ValueObserver observer);

    public final void subscribe(ValueObserver observer) {
        k(observer);
    }
}
