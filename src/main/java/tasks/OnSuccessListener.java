package tasks;

/**
 * Callback that receives a single result object rather than the task.
 */
public interface OnSuccessListener {
    void onSuccess(Object obj);
}
