package app.runnables;

/**
 * Reads the current value of one configuration flag.
 */
public interface FlagReader {
    Object read();
}
