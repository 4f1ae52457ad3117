package app.runnables;

/**
 * Checks on the components of the measurement runtime.
 */
public final class MeasurementRuntime {
    private MeasurementRuntime() {
    }

    public static void checkComponent(EventComponent component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
