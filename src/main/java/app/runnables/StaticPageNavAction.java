package app.runnables;

/**
 * The store component of the upload engine; prepare() readies it once all components exist.
 */
public final class StaticPageNavAction {
    public final MeasurementEngine engine;
    public boolean initialized;
    public boolean prepared;

    public StaticPageNavAction(MeasurementEngine engine) {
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

    public void prepare() {
        engine.getScheduler().checkOnWorkerThread();
        prepared = true;
    }
}
