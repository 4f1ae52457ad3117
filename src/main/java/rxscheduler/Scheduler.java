package rxscheduler;

import disposable.Disposable;

import app.worker.BackgroundTask;

import java.util.concurrent.TimeUnit;

import resource.EmptyDisposable;
import resource.ResourceHelper;
import resource.SequentialResource;

import actions.Action;

/**
 * Runs units of work through the {@link Worker}s it creates.
 */
public abstract class Scheduler {

    /**
     * Returns a Worker, ready to schedule units of work.
     *
     * @return the Worker instance
     */
    public abstract Worker createWorker();

    /**
     * Read in minutes, default 15, which is 900,000,000,000 nanoseconds.
     */
    public static final long driftToleranceNanos = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));

    /**
     * Schedules the given runnable for execution right away on a new worker.
     *
     * @param run The Runnable to execute.
     * @return the worker the task was scheduled on
     */
    public Disposable scheduleDirect(Runnable run) {
        // The delay is zero, so the unit has no effect on timing.
        return scheduleDirectWithUnit(run, TimeUnit.NANOSECONDS);
    }

    /**
     * Schedules the given runnable for execution right away on a new worker.
     *
     * @param run  The Runnable to execute.
     * @param unit the time unit of the zero delay
     * @return the worker the task was scheduled on
     */
    public Disposable scheduleDirectWithUnit(Runnable run, TimeUnit unit) {
        Worker w = createWorker();

        // The worker itself is returned as the handle for this single task.
        w.scheduleAfter(new BackgroundTask(this, run, w, 23), 0L, unit);

        return w;
    }

    /**
     * Schedules a task to run periodically on a new worker, starting after an initial delay.
     *
     * @param run          the task to execute
     * @param initialDelay the time delay before the first execution
     * @param period       the time between executions
     * @param unit         the time unit of the delay and the period
     * @return the empty disposable if scheduling was refused, else the disposable task
     */
    public Disposable schedulePeriodicallyDirect(Action run, long initialDelay, long period, TimeUnit unit) {
        final Worker w = createWorker();

        final ScheduledRunnable task = new ScheduledRunnable(run, w);

        SequentialResource sr = new SequentialResource();
        // PeriodicTask checks and replaces srTask; sr receives the first scheduled run.
        final SequentialResource srTask = new SequentialResource(sr);

        long periodInNanoseconds = unit.toNanos(period);
        long firstNowNanoseconds = Worker.now(TimeUnit.NANOSECONDS);
        // Absolute first start: now 5,000 ns with a 2 s delay gives 2,000,005,000 ns.
        long firstStartInNanoseconds = unit.toNanos(initialDelay) + firstNowNanoseconds;

        // lastTime starts at scheduling time, so the first drift check measures from here.
        PeriodicTask periodicTask = new PeriodicTask(w, firstStartInNanoseconds, task, firstNowNanoseconds, srTask, periodInNanoseconds);
        Disposable d = w.scheduleAfter(periodicTask, initialDelay, unit);

        // When the worker refuses the task, the empty disposable is returned instead of the task.
        if (d == EmptyDisposable.INSTANCE) {
            return d;
        }

        ResourceHelper.replace(sr, d);

        // Disposing the returned task marks it disposed and disposes its worker.
        return task;
    }
}
