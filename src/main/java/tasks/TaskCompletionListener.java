package tasks;

import c0.a0_2;

/**
 * Completion listener of a task: called once with the finished task, successful or not.
 */
public interface TaskCompletionListener {
    void h(a0_2 task);
}
