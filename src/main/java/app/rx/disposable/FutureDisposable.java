/*
 * Cancels the wrapped Future when disposed, always allowing interruption, since the only
 * constructor sets mayInterrupt to true.
 */
package app.rx.disposable;

import java.util.concurrent.Future;

public final class FutureDisposable extends ResourceDisposable {
    public final boolean mayInterrupt;

    public FutureDisposable(Future resource) {
        super(resource);
        this.mayInterrupt = true;
    }

    @Override public final void disposeResource(Object resource) {
        ((Future<?>) resource).cancel(mayInterrupt);
    }
}
