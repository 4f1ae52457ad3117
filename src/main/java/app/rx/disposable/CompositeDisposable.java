/*
 * Holds a set of disposables and disposes them all at once; afterwards it rejects, and immediately
 * disposes, anything added. The volatile disposed flag is read before locking so finished
 * composites return without synchronizing, then read again under the lock. The set is created
 * lazily on the first add and detached under the lock by dispose.
 */
package app.rx.disposable;

import app.rx.error.CompositeException;
import app.rx.listener.OnDisposeListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class CompositeDisposable implements Disposable, OnDisposeListener {


    public volatile boolean disposed;

    public HashSet<Disposable> disposables;

    public CompositeDisposable() {
    }

    @Override
    public boolean add(Disposable d){
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    HashSet<Disposable> set = disposables;
                    if (set == null) {
                        set = new HashSet<>();
                        disposables = set;
                    }
                    // Adding an item already present leaves the set unchanged but still returns
                    // true.
                    set.add(d);
                    return true;
                }
            }
        }
        // Reached only after disposal: the item is disposed at once so it does not outlive the
        // composite.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable d){
        if (d == null) {
            throw new NullPointerException("Disposable item is null");
        }
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            HashSet<Disposable> set = disposables;
            // Returns false when nothing was ever added, since the set is still null.
            return set != null && set.remove(d);
        }
    }

    @Override
    public boolean removeAndDispose(Disposable disposable) {
        // The item is disposed only if it was actually removed, so items never added are left
        // alone.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }


    @Override
    public void dispose(){
        if (disposed) {
            return;
        }
        HashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            disposables = null;
        }

        // Items are disposed after the set is detached and outside the lock, so dispose callbacks
        // run without holding this monitor.
        disposeAll(set);
    }

    public static void disposeAll(HashSet<Disposable> set) {
        if (set == null) {
            return;
        }

        List<Throwable> errors = null;

        // Every item is disposed before any error is thrown.
        for (Disposable o: set) {
            {
                try {
                    o.dispose();
                } catch (Throwable ex) {
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }

            }
        }

        // A single failure is rethrown as is when it is a RuntimeException or Error, and wrapped
        // otherwise. Two or more failures are combined in a CompositeException.
        if (errors != null) {
            if (errors.size() == 1) {
                Throwable error = errors.get(0);
                if (error instanceof RuntimeException) {
                    throw (RuntimeException) error;
                }
                if (error instanceof Error) {
                    throw (Error) error;
                }
                throw new RuntimeException(error);
            }
            throw new CompositeException(errors);
        }
    }
}
