// Stand-in for the task implementation of Play services tasks (R8-renamed), as the app's tasks/
// copy (TaskCompletionSource, CompletionDispatcher) uses it: a is whether it is complete, b the
// lock, c the queue of dispatchers told on completion, d the result, e the exception. h() is
// whether it succeeded and b() gives the result.
package c0;

import tasks.OnCompleteListener;
import tasks.TaskDispatcher;
import tasks.TaskExecutors;
import tasks.CompletionDispatcher;

public class a0_2 {
    public boolean a;
    public final Object b = new Object();
    public final vb.p_2 c = new vb.p_2();
    public Object d;
    public Exception e;

    public final boolean h() {
        synchronized (b) {
            return a && e == null;
        }
    }

    /** The result; throws IllegalStateException while the task runs, the failure wrapped when it failed. */
    public final Object b() {
        synchronized (b) {
            if (!a) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (e != null) {
                throw new RuntimeException(e);
            }
            return d;
        }
    }

    /** Adds a completion listener run on the task work executor. */
    public final a0_2 addOnCompleteListener(OnCompleteListener listener) {
        TaskDispatcher dispatcher = new CompletionDispatcher(TaskExecutors.workExecutor, listener);
        c.a(dispatcher);
        synchronized (b) {
            if (!a) {
                return this;
            }
        }
        c.c(this);
        return this;
    }
}
