package resource;

import java.util.concurrent.atomic.AtomicReference;

import disposable.Disposable;

/**
 * Holds one disposable at a time, replaced as work is rescheduled; disposing it disposes the one
 * it holds and every later one.
 */
public final class SequentialResource extends AtomicReference<Disposable> implements Disposable {
    public SequentialResource() {
    }

    public SequentialResource(Disposable initial) {
        super(initial);
    }

    @Override
    public void dispose() {
        ResourceHelper.dispose(this);
    }
}
