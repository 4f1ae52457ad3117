package app.buffer;

/**
 * A deadline policy for reads and writes: none unless set.
 */
public class Timeout {
    public boolean hasDeadline;

    public long deadlineNanoTime;

    public long timeoutNanos;
}
