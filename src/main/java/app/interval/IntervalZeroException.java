package app.interval;

// An interval can't be zero.
public final class IntervalZeroException extends Exception {
    /**
     * Overridden so every instance reports the same fixed message.
     */
    @Override
    public final String getMessage() {
        return "Interval Can't be Zero";
    }
}
