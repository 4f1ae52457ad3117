package app.rx.disposable;

import app.rx.error.CompositeException;
import app.rx.listener.OnDisposeListener;
import app.util.collect.ExceptionHelper;
import app.util.collect.OpenHashSet;

import com.google.android.gms.internal.measurement.ComparisonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds disposables until disposed; after that every added item is disposed at once instead of
 * stored.
 */
public final class CompositeDisposable implements Disposable, OnDisposeListener {


    public volatile boolean disposed;

    public OpenHashSet disposables;

    public CompositeDisposable() {
    }

    @Override
    public boolean add(Disposable d){
        if (!disposed) {
            synchronized (this) {
                // Checked again under the lock so an add racing with dispose() is never stored
                // after the set was detached.
                if (!disposed) {
                    OpenHashSet set = disposables;
                    if (set == null) {
                        set = new OpenHashSet();
                        disposables = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        // Reached only when already disposed: the item is disposed here and false says it was not
        // kept.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable d){
        if (d == null) {
            throw new NullPointerException("Disposable item is null");
        }
        OpenHashSet oldValue;
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            oldValue = disposables;

            if (oldValue == null ) {
                return false;
            }


            Object[] keys = oldValue.table;

            int mask = oldValue.mask;
            // The probe must start at the slot OpenHashSet uses on insertion, or present items
            // read as absent.
            int hash = d.hashCode() * -1640531527;
            int i = (hash ^ hash >>> 16) & mask;

            // Linear probing until the item or an empty slot is found
            do {
                Object q = keys[i];
                if (q == null) {
                    return false;
                }
                if (q.equals(d)) {
                    oldValue.removeAt(i, mask, keys);
                    break;
                }
                // Wraps around the table: with mask 15, slot 15 moves on to slot 0.
                i = i + 1 & mask;
            } while(true);

        }
            return true;

    }

    @Override
    public boolean removeAndDispose(Disposable disposable) {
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
        OpenHashSet set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            // Detached under the lock and disposed outside it, so dispose callbacks run without
            // holding this monitor.
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    public static void disposeAll(OpenHashSet set) {
        if (set == null) {
            return;
        }

        Object[] array = set.table;

        List<Throwable> errors = null;

        // Null slots fail the instanceof test; every item is disposed before any error is thrown.
        for (Object o: array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    ComparisonUtils.logThrowable(ex);

                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }

            }
        }

        if (errors != null) {
            // A single error is rethrown on its own; two or more are wrapped together in a
            // CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.asRuntimeException(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
