package sync;

/**
 * A lock object to synchronize on.
 */
public final class SyncLock {
}
