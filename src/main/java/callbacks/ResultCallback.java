package callbacks;

/**
 * Receives the result of a call made on another thread.
 */
public interface ResultCallback {
    void accept(Object result);
}
