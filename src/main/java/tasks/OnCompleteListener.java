package tasks;

import c0.a0_2;

/**
 * Callback that receives the task object rather than its result.
 */
public interface OnCompleteListener {
    void onComplete(a0_2 task);
}
