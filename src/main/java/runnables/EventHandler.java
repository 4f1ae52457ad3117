/*
 * Passes one event to the repository after checking that the call runs on the worker thread.
 */
package runnables;

import measurement.internal.zzaw;
import measurement.internal.zzq;

/**
 * Takes events for one app into the repository.
 */
public final class EventHandler {
    public final Repository repository;

    public EventHandler(Repository repository) {
        this.repository = repository;
    }

    public void dispatchEvent(zzaw event, zzq appInfo) {
        repository.verifyWorkerThread();
        // The app info is passed as its String.valueOf text, so a null becomes "null".
        repository.processEvent(event, String.valueOf(appInfo));
    }
}
