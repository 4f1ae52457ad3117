package rxscheduler;

/**
 * A source of values for g_2 observers: k(observer) attaches one observer.
 */
public abstract class c_2 {
    public abstract void k(g_2 observer);

    public final void subscribe(g_2 observer) {
        k(observer);
    }
}
