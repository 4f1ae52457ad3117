/*
 * Delivers a finished task to one listener through a chosen executor. Each constructor fixes kind:
 * 0 for OnCompleteListener, 1 for OnFailureListener, 2 for OnSuccessListener. dispatchResult picks
 * its rule by kind, checks under the lock that the listener is non-null and, if so, posts a
 * TaskRunnable carrying this dispatcher and the task to the executor.
 */
package tasks;

import c0.a0_2;

import executors.IndexedExecutor;

import java.util.concurrent.Executor;

import app.runnables.TaskRunnable;

public final class CompletionDispatcher implements TaskDispatcher {
    public final int kind;
    public final Object lock;


    /**
     * For kind 0 this is always an IndexedExecutor, as that constructor requires.
     */
    public final Executor executor;

    public final Object listener;

    public CompletionDispatcher(Executor executor, OnSuccessListener onSuccessListener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    public CompletionDispatcher(Executor executor, OnFailureListener onFailureListener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onFailureListener;
    }

    public CompletionDispatcher(IndexedExecutor executor, OnCompleteListener onCompleteListener) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onCompleteListener;

    }
    @Override
    public final void dispatchResult(a0_2 task) {
        int i = this.kind;
        switch (i) {
            case 0:
            {
                // Only the null check is held under the lock; the task is posted after the lock is
                // released.
                synchronized (this.lock) {
                    if ((OnCompleteListener) this.listener == null) {
                        return;
                    }
                }
                this.executor.execute(new TaskRunnable(this, task, 15));
                return;
            }
            case 1:
            {
                // Kind 1 posts only when task.h() returns false, and kind 2 below posts only when
                // it returns true; kind 0 posts regardless of it.
                if (!task.h()) {
                    synchronized (this.lock) {
                        if ((OnFailureListener) this.listener == null) {
                            return;
                        }
                    }
                    this.executor.execute(new TaskRunnable(this, task, 16));
                    return;
                }
                return;
            }
            default:
            {
                if (!task.h()) {
                    return;
                }
                synchronized (this.lock) {
                    if ((OnSuccessListener) this.listener == null) {
                        return;
                    }
                }
                this.executor.execute(new TaskRunnable(this, task, 17));
                return;
            }
        }
    }
}
