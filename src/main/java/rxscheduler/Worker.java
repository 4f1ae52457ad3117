/*
 * Abstract disposable scheduling unit. Subclasses provide delayed scheduling, and scheduleNow
 * forwards with a zero delay.
 */
package rxscheduler;

import disposable.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class Worker implements Disposable {

    public abstract Disposable scheduleAfter(Runnable runnable, long delay, TimeUnit unit);

    public Disposable scheduleNow(Runnable task) {
        return scheduleAfter(task, 0L, TimeUnit.NANOSECONDS);
    }

    /**
     * Time comes from the wall clock in milliseconds, so finer units are only millisecond-precise.
     * For example, NANOSECONDS returns the milliseconds times 1,000,000.
     */
    public static long now(TimeUnit unit) {
        return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }
}
