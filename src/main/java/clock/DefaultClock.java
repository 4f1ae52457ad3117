package clock;

/**
 * The wall clock.
 */
public final class DefaultClock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
