package runnables;

/**
 * An app id as it goes into a log line; toString gives the id itself.
 */
public final class LogKey {
    public final String value;

    public LogKey(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
