package app.asynctask;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * The fields are not synchronized, so callers must coordinate every access themselves.
 */
public final class TaskQueueState
{
    public int activeCount;
    public final HashMap cache = new HashMap();
    public final LinkedList queue = new LinkedList();
}
