package app.asynctask;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * The fields are not synchronized, so callers must coordinate every access themselves.
 */
public final class TaskQueueState<P, S, R>
{
    public int activeCount;
    public final HashMap<Integer, R> cache = new HashMap<>();
    public final LinkedList<Integer> queue = new LinkedList<>();

    /** The cached results by page index (the same map as cache). */
    public HashMap<Integer, R> getBitmaps() {
        return cache;
    }

    /** The page indexes in the order they were cached, oldest first (the same list as queue). */
    public LinkedList<Integer> getPageQueue() {
        return queue;
    }

    /** The size of what is cached (held in activeCount). */
    public int getCurrentSize() {
        return activeCount;
    }

    public void setCurrentSize(int size) {
        activeCount = size;
    }
}
