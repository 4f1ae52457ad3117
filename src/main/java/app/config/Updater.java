package app.config;

/**
 * Holds a value and applies it to its target when asked.
 */
public final class Updater {

    /** Where the value goes. */
    public interface Target {
        void apply(Object value);
    }

    public final Target target;
    public volatile Object value;

    public Updater(Target target, Object value) {
        this.target = target;
        this.value = value;
    }

    public void applyValue(Object newValue) {
        value = newValue;
        target.apply(newValue);
    }
}
