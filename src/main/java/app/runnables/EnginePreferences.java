package app.runnables;

/**
 * Preferences of the upload engine; initTime is when the engine first started.
 */
public final class EnginePreferences {
    public final MeasurementEngine engine;
    public LongPreference initTime;
    public boolean initialized;

    public EnginePreferences(MeasurementEngine engine) {
        this.engine = engine;
        engine.componentCount++;
    }

    public void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initTime = new LongPreference(null, "first_open_time");
        initialized = true;
        engine.initializedCount++;
    }
}
