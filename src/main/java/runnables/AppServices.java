/*
 * Groups the measurement service's shared helpers, each created once with the holder, and the null
 * checks used before a component is touched.
 */
package runnables;

/**
 * The measurement service's shared parts.
 */
public final class AppServices {

    /** Shortens names and parameters for log lines. */
    public static final class Formatter {
        public String formatParam(String name) {
            return name;
        }

        public String formatName(String name) {
            return name;
        }
    }

    public final ConsentManager consentManager = new ConsentManager();
    public final AppLogger logger = new AppLogger();
    public final PrefsStore prefsStore = new PrefsStore();
    public final EventHelper eventHelper = new EventHelper();
    public final ReferrerHelper referrerHelper = new ReferrerHelper();
    public final Formatter formatter = new Formatter();

    /**
     * Throws IllegalStateException for a null component; any non-null value passes.
     */
    private static void require(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /**
     * The three public checks all run this same null test and differ only in the name used at the
     * call site.
     */
    public static void requireInitialized(Object component) {
        require(component);
    }

    public static void requireActive(Object component) {
        require(component);
    }

    public static void requireComponent(Object component) {
        require(component);
    }
}
