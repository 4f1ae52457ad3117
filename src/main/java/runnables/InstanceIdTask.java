package runnables;

/**
 * Calls to the measurement service; client is null while not connected.
 */
public final class InstanceIdTask {
    public final Object appServices;
    public volatile InstanceIdClient client;
    public long lastCallMillis;

    public InstanceIdTask(Object appServices) {
        this.appServices = appServices;
    }

    /** Notes that a remote call went through. */
    public void afterRemoteCall() {
        lastCallMillis = System.currentTimeMillis();
    }
}
