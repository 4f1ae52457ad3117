package connection;

/**
 * Receives the result of an operation that succeeded.
 */
public interface LinkCallbacks {
    void onSuccess(Object result);
}
