package api;

/**
 * A null value looks the same to take() callers as one already taken.
 */
public final class OnceValue<T> {
    public final T value;
    public boolean taken;

    public OnceValue(T value) {
        this.value = value;
    }

    // Hands out the value on the first call only; later calls get null
    /** The same as take(): the value on the first call, null afterwards. */
    public final T getContentIfNotHandled() {
        return take();
    }

    public final T take() {
        if (this.taken) {
            return null;
        }
        this.taken = true;
        return this.value;
    }
}
