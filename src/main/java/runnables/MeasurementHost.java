package runnables;

/**
 * The app hosting measurement: label is set when it runs as a named host, logger is its log.
 */
public final class MeasurementHost {
    public final String label;
    public final MeasurementLog logger;

    public MeasurementHost(String label, MeasurementLog logger) {
        this.label = label;
        this.logger = logger;
    }

    public static void ensureReady(MeasurementLog logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
