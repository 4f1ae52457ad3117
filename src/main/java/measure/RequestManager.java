package measure;

/**
 * Owns the log listeners of the measurement requests.
 */
public final class RequestManager {
    public final RequestCallbackSet callbacks = new RequestCallbackSet();

    public static void ensureReady(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
