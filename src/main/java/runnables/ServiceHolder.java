package runnables;

/**
 * Gives access to the measurement service.
 */
public final class ServiceHolder {
    public final AppServices application;

    public ServiceHolder(AppServices application) {
        this.application = application;
    }
}
