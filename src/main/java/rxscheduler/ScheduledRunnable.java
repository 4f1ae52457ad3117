/*
 * Runnable that can also be disposed, running one task in one of two modes chosen by its
 * constructor. Kind 0 wraps an Action tied to a Worker. Kind 1 wraps a plain Runnable posted to an
 * Android Handler. Disposing sets the flag and then either disposes the worker or removes this
 * runnable from the handler's queue.
 */
package rxscheduler;

import utils.ComponentUtils;

import android.os.Handler;

import disposable.Disposable;

import exceptions.ExceptionHelper;

import com.google.android.gms.internal.measurement.l3_2;

import actions.Action;

public final class ScheduledRunnable implements Runnable, Disposable {

    public final int kind;
    public final Object handlerOrWorker;
    public final Runnable runnable;

    /**
     * Kind 0 checks this before running. Kind 1 never reads it and relies on removeCallbacks to
     * drop a pending run.
     */
    public volatile boolean disposed;

    public ScheduledRunnable(Action runnable, Worker worker) {
        this.kind = 0;
        this.runnable = runnable;
        this.handlerOrWorker = worker;
    }

    public ScheduledRunnable(Handler handler, Runnable runnable) {
        this.kind = 1;
        this.handlerOrWorker = handler;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                if (!disposed) {
                    // In worker mode an error is not swallowed. The error goes to l3_2.T0, the
                    // worker is disposed, and the throwable propagates after wrapping.
                    try {
                        runnable.run();
                    } catch (Throwable t) {
                        l3_2.T0(t);
                        ((Worker) handlerOrWorker).dispose();
                        throw ExceptionHelper.wrap(t);
                    }
                }
                break;
            default:
                try {
                    runnable.run();
                } catch (Throwable e) {
                    // In handler mode the error is wrapped, reported to ComponentUtils.onError,
                    // and then sent to the current thread's uncaught-exception handler instead of
                    // leaving run.
                    IllegalStateException ex = new IllegalStateException("Fatal Exception thrown on Scheduler.", e);
                    ComponentUtils.onError(ex);
                    Thread thread = Thread.currentThread();
                    thread.getUncaughtExceptionHandler().uncaughtException(thread, ex);
                }
                break;
        }
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                disposed = true;
                ((Worker) handlerOrWorker).dispose();
                break;
            default:
                disposed = true;
                ((Handler) handlerOrWorker).removeCallbacks(this);
                break;
        }
    }
}
