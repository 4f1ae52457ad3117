package app.rx.listener;

import app.rx.disposable.Disposable;

/**
 * A container of disposables: add stores one, remove takes one out and disposes it,
 * removeAndDispose takes one out without disposing it.
 */
public interface OnDisposeListener {
    boolean add(Disposable d);

    boolean remove(Disposable d);

    boolean removeAndDispose(Disposable d);
}
