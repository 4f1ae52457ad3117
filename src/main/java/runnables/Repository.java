/*
 * Keeps events in one list, and user and conditional properties in per-zzq lists, all in memory.
 * verifyWorkerThread binds the repository to the first thread that calls it, and later calls from
 * any other thread throw.
 */
package runnables;

import measurement.internal.zzac;
import measurement.internal.zzaw;
import measurement.internal.zzkw;
import measurement.internal.zzq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.runnables.Request2;

/**
 * The measurement repository: events, user properties and conditional properties per app. It runs
 * on one worker thread.
 */
public final class Repository {
    public Database database;
    public EventBuilder eventBuilder = new EventBuilder();
    public Request2 configStore;
    private final AppLogger logger = new AppLogger();
    private Thread workerThread;
    public final List<zzaw> events = new ArrayList<>();
    /**
     * Keys match by zzq's equals and hashCode. An app's list is created on its first save or
     * removal.
     */
    public final Map<zzq, List<zzkw>> userProperties = new HashMap<>();
    public final Map<zzq, List<zzac>> conditionalProperties = new HashMap<>();

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /**
     * Synchronized so two threads racing on the first call cannot both claim it; the first caller
     * becomes the worker thread for good.
     */
    public synchronized void verifyWorkerThread() {
        Thread current = Thread.currentThread();
        if (workerThread == null) {
            workerThread = current;
        } else if (workerThread != current) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public AppLogger getAppLogger() {
        return logger;
    }

    public void processEvent(zzaw event, String origin) {
        // The origin is logged as the value after "Logging event", then the event is queued.
        logger.verboseChannel.logValue(origin, "Logging event");
        events.add(event);
    }

    private static <T> List<T> listFor(Map<zzq, List<T>> map, zzq appInfo) {
        List<T> list = map.get(appInfo);
        if (list == null) {
            list = new ArrayList<>();
            map.put(appInfo, list);
        }
        return list;
    }

    public void saveUserProperty(zzkw property, zzq appInfo) {
        listFor(userProperties, appInfo).add(property);
    }

    public void removeUserProperty(zzkw property, zzq appInfo) {
        // Removes one entry equal to the property. Removing for an app with nothing saved still
        // leaves an empty list in the map.
        listFor(userProperties, appInfo).remove(property);
    }

    public void saveConditionalProperty(zzac property, zzq appInfo) {
        listFor(conditionalProperties, appInfo).add(property);
    }

    public void removeConditionalProperty(zzac property, zzq appInfo) {
        listFor(conditionalProperties, appInfo).remove(property);
    }
}
