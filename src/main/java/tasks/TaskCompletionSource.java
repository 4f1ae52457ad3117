package tasks;

import c0.a0_2;

import vb.p_2;

/**
 * Owns one task and settles it either with a result or with an exception.
 */
public final class TaskCompletionSource {
    public final a0_2 task;

    public TaskCompletionSource() {
        this.task = new a0_2();
    }

    public final void setException(Exception exc) {
        a0_2 task = this.task;
        // Only the first settling call takes effect: once task.a is set, later calls return
        // without storing anything.
        synchronized (task.b) {
            if (task.a) {
                return;
            }
            task.a = true;
            task.e = exc;
        }
        ((p_2) task.c).c(task);
    }

    public final void setResult(Object obj) {
        a0_2 task = this.task;
        // Same first-call rule as setException, but the value is stored in task.d instead.
        synchronized (task.b) {
            if (task.a) {
                return;
            }
            task.a = true;
            task.d = obj;
        }
        ((p_2) task.c).c(task);
    }
}
