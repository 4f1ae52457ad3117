package state;

/**
 * One state change handed to a Dispatcher: a key and its new value.
 */
public final class StateItem {
    public final String key;
    public final Object value;

    public StateItem(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
