package rxscheduler;

import disposable.Disposable;

import java.util.concurrent.TimeUnit;

import resource.ResourceHelper;
import resource.SequentialResource;

/**
 * Reschedules itself after each run, aiming at startTime + count * period so small delays do not
 * pile up.
 */
public final class PeriodicTask implements Runnable {

    public final Worker worker;
    public final Runnable task;
    public final SequentialResource resource;

    public final long period;

    public long lastTime;
    public long startTime;
    public long executionCount;

    public PeriodicTask(Worker worker, long startTime, ScheduledRunnable task, long lastTime, SequentialResource resource, long period) {
        this.worker = worker;
        this.task = task;
        this.resource = resource;
        this.period = period;
        this.lastTime = lastTime;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        // An exception from the task propagates and skips rescheduling.
        task.run();

        // Once the resource is disposed, no further run is scheduled.
        if (resource.get() != ResourceHelper.DISPOSED) {
            TimeUnit unit = TimeUnit.NANOSECONDS;
            long nextTick;
            long nextPeriod = period;
            // If the current tick drifted out of the tolerated range around the last one,
            // reset the start time and use the current tick as base
            long time = Worker.now(unit);
            if (Scheduler.driftToleranceNanos + time >= lastTime
                    && time < lastTime + nextPeriod + Scheduler.driftToleranceNanos) {
                // Example: startTime 1000, period 100, count going from 2 to 3 gives nextTick
                // 1300.
                nextTick = startTime + (++executionCount) * nextPeriod;
            } else {
                // Next tick is one period from now; shift the start to match the execution count
                nextTick = time + nextPeriod;
                long nextCount = executionCount + 1;
                executionCount = nextCount;
                // Keeps startTime + executionCount * period equal to nextTick for the ticks that
                // follow.
                startTime = nextTick - nextPeriod * nextCount;
            }
            lastTime = time;

            // Schedule this task again after the difference between the next absolute time and now.
            long delay = nextTick - time;
            Disposable disposable = worker.scheduleAfter(this, delay, unit);
            // The new run's disposable goes into the same resource checked above.
            ResourceHelper.replace(resource, disposable);
        }
    }
}
