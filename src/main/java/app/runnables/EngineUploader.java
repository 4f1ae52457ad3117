package app.runnables;

/**
 * Sends what the engine stored; it needs no initialize step.
 */
public final class EngineUploader {
    public final MeasurementEngine engine;
    public boolean scheduled;

    public EngineUploader(MeasurementEngine engine) {
        this.engine = engine;
    }

    public void schedule() {
        scheduled = true;
    }
}
