// Stand-in for the listener queue of Play services' task implementation (R8-renamed internal
// class): a adds a dispatcher, c hands the finished task to every queued dispatcher once.
package vb;

import java.util.ArrayDeque;

import c0.a0_2;
import tasks.TaskDispatcher;

public final class p_2 {
    private final Object lock = new Object();
    private ArrayDeque<TaskDispatcher> queue;
    private boolean flushing;

    public void a(TaskDispatcher dispatcher) {
        synchronized (lock) {
            if (queue == null) {
                queue = new ArrayDeque<>();
            }
            queue.add(dispatcher);
        }
    }

    public void c(a0_2 task) {
        synchronized (lock) {
            if (queue == null || flushing) {
                return;
            }
            flushing = true;
        }
        while (true) {
            TaskDispatcher next;
            synchronized (lock) {
                next = queue.poll();
                if (next == null) {
                    flushing = false;
                    return;
                }
            }
            next.dispatchResult(task);
        }
    }
}
