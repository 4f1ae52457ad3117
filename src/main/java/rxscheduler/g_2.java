package rxscheduler;

import app.rx.disposable.b_2;

/**
 * Receives what an observable source emits: the subscription first, then values (b), and at the
 * end either an error or completion (a).
 */
public interface g_2 {
    void onSubscribe(b_2 d);

    void b(Object t);

    void onError(Throwable t);

    void a();
}
