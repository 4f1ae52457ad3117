package app.runnables;

import java.util.ArrayList;
import java.util.List;

import clock.DefaultClock;
import runnables.MeasurementLog;

/**
 * The upload engine of the measurement service. Its components are created on the worker thread
 * (TaskRunnable kind 1); work posted before that waits in pendingTasks (kind 0).
 */
public final class MeasurementEngine {
    public final MeasurementHost host;
    private final EventComponent scheduler = new EventComponent();
    private final EngineSettings settings = new EngineSettings();
    private final DefaultClock clock = new DefaultClock();
    private final MeasurementLog log = new MeasurementLog("FA");

    public List<Runnable> pendingTasks;
    public EngineMonitor monitor;
    public StaticPageNavAction store;
    public EnginePreferences preferences;
    public EngineReporter reporter;
    public EngineLoader loader;
    public EngineValidator validator;
    public EngineUploader uploader;
    /** How many components were created, and how many of them finished initialize(). */
    public int componentCount;
    public int initializedCount;
    public boolean initialized;

    public MeasurementEngine(MeasurementHost host) {
        this.host = host;
        scheduler.checkInitialized();
    }

    public EventComponent getScheduler() {
        return scheduler;
    }

    public EngineSettings getSettings() {
        return settings;
    }

    public Object getClock() {
        return clock;
    }

    public MeasurementLog getLog() {
        return log;
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public static void requireInitialized(StaticPageNavAction component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    /** Runs the work queued before the engine was ready, in order. */
    public void flushPendingTasks() {
        scheduler.checkOnWorkerThread();
        if (pendingTasks == null || !initialized) {
            return;
        }
        List<Runnable> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    /** Called once all components are ready: uploads may start and queued work runs. */
    public void runInitialTasks() {
        scheduler.checkOnWorkerThread();
        uploader.schedule();
        flushPendingTasks();
    }
}
