package loaders;

/**
 * Receives the outcome of a load: nothing, or a status code.
 */
public interface ResourceCallback {
    void deliverEmpty();

    void forwardCode(int code);
}
