package app.rx.disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds one resource and releases it (disposeResource) the first time it is disposed.
 */
public abstract class ResourceDisposable extends AtomicReference<Object> implements Disposable {
    public ResourceDisposable(Object resource) {
        super(resource);
    }

    public abstract void disposeResource(Object resource);

    @Override
    public final void dispose() {
        Object resource = getAndSet(null);
        if (resource != null) {
            disposeResource(resource);
        }
    }

    public final boolean isDisposed() {
        return get() == null;
    }
}
