package app.runnables;

/**
 * A component of the upload engine; it counts itself when created and when initialized.
 */
public final class EngineReporter {
    public final MeasurementEngine engine;
    public boolean initialized;

    public EngineReporter(MeasurementEngine engine) {
        this.engine = engine;
        engine.componentCount++;
    }

    public void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initialized = true;
        engine.initializedCount++;
    }
}
