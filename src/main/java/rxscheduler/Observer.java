package rxscheduler;

import disposable.Disposable;

/**
 * Receives the events of a reactive source.
 */
public interface Observer {

    /**
     * Invoked with the disposable of the new subscription
     */
    void onSubscribe(Disposable d);

    /**
     * Invoked when a value is emitted
     */
    void onNext(Object t);

    /**
     * Invoked when an error occurred and the sequence is terminated
     */
    void onError(Throwable e);

    /**
     * Invoked when the sequence completes normally
     */
    void onComplete();
}
