package app.runnables;

/**
 * The service that hosts the upload engine; its package name labels the uploads.
 */
public final class MeasurementHost {
    public final String packageName;

    public MeasurementHost(String packageName) {
        this.packageName = packageName;
    }
}
