package app.coroutines;

/**
 * A unit of work with the time it was submitted (nanoTime).
 */
public abstract class ScheduledTask implements Runnable {
    public long submissionTime;
}
