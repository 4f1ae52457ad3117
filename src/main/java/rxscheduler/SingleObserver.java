/*
 * Callbacks for a single-result source: a subscription handle, a success value, or an error.
 */
package rxscheduler;

import disposable.Disposable;

public interface SingleObserver {

    void onError(Throwable e);

    void onSubscribe(Disposable d);

    void onSuccess(Object t);
}
