package resource;

import disposable.Disposable;

/**
 * The disposable a worker hands out when it refused a task: there is nothing to dispose.
 */
public enum EmptyDisposable implements Disposable {
    INSTANCE;

    @Override
    public void dispose() {
    }
}
