package resource;

import java.util.concurrent.atomic.AtomicReference;

import disposable.Disposable;

/**
 * Operations on a field that holds one disposable: DISPOSED marks a field whose holder was
 * disposed; after that, anything put in is disposed at once.
 */
public final class ResourceHelper {
    public static final Disposable DISPOSED = new Disposable() {
        @Override
        public void dispose() {
        }
    };

    private ResourceHelper() {
    }

    /**
     * Puts next in the field without disposing the previous value; returns false (and disposes
     * next) when the field was already disposed.
     */
    public static boolean replace(AtomicReference<Disposable> field, Disposable next) {
        for (;;) {
            Disposable current = field.get();
            if (current == DISPOSED) {
                if (next != null) {
                    next.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, next)) {
                return true;
            }
        }
    }

    /**
     * Marks the field disposed and disposes what it held; returns false when it was disposed
     * already.
     */
    public static boolean dispose(AtomicReference<Disposable> field) {
        Disposable current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }
}
