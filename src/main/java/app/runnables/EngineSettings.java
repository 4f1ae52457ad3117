package app.runnables;

/**
 * Settings of the upload engine; host is set once the engine starts.
 */
public final class EngineSettings {
    public MeasurementHost host;
}
