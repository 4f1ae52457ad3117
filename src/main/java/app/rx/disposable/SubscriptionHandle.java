package app.rx.disposable;

/**
 * A subscription that can be ended: d() disposes it.
 */
public interface SubscriptionHandle {
    void d();
}
