package rxscheduler;

import app.rx.disposable.SubscriptionHandle;

/**
 * Receives what an observable source emits: the subscription first, then values (b), and at the
 * end either an error or completion (a).
 */
public interface ValueObserver {
    void onSubscribe(SubscriptionHandle d);

    void b(Object t);

    void onError(Throwable t);

    void a();
}
