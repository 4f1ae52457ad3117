package state;

/**
 * Holds a state code that moves forward as work completes.
 */
public final class StateHolder {
    public volatile int state;

    public void update(int newState) {
        state = newState;
    }
}
