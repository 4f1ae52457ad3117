package providers;

/**
 * Asks its source once, on the first get, and keeps the value.
 */
public final class LazyValue implements ValueSource {
    private ValueSource source;
    private volatile Object value;
    private volatile boolean ready;

    public LazyValue(ValueSource source) {
        this.source = source;
    }

    @Override
    public Object get() {
        if (!ready) {
            synchronized (this) {
                if (!ready) {
                    value = source.get();
                    ready = true;
                    source = null;
                }
            }
        }
        return value;
    }
}
