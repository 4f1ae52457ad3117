package tasks;

import c0.a0_2;

/**
 * Hands a finished task on to one listener; CompletionDispatcher is the implementation.
 */
public interface TaskDispatcher {
    void dispatchResult(a0_2 task);
}
