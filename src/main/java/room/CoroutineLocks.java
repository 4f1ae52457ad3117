/*
 * Abstract context element type that holds a single static SyncLock shared by every user of the
 * class.
 */
package room;

import coroutines.ContextElement;
import sync.SyncLock;

public abstract class CoroutineLocks implements ContextElement {
    public static final SyncLock LOCK = new SyncLock();
}
