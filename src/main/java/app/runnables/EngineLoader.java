package app.runnables;

/**
 * A component of the upload engine; mode selects what it loads.
 */
public final class EngineLoader {
    public final MeasurementEngine engine;
    public final int mode;
    public boolean initialized;

    public EngineLoader(MeasurementEngine engine, int mode) {
        this.engine = engine;
        this.mode = mode;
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
