package api;

/**
 * A null value looks the same to take() callers as one already taken.
 */
public final class OnceValue {
    public final Object value;
    public boolean taken;

    public OnceValue(Object value) {
        this.value = value;
    }

    // Hands out the value on the first call only; later calls get null
    public final Object take() {
        if (this.taken) {
            return null;
        }
        this.taken = true;
        return this.value;
    }
}
