package async;

/**
 * Receives the result of an operation that succeeded.
 */
public interface SuccessListener {
    void onSuccess(Object result);
}
