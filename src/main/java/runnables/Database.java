/*
 * Wraps a SQLiteOpenHelper and ties all checked calls to one thread, the first one that calls
 * verifyThread.
 */
package runnables;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The measurement database; it is used only from the worker thread.
 */
public final class Database {
    public final Object owner;
    public final Repository parentRepository;
    private final SQLiteOpenHelper helper;
    private Thread workerThread;
    public boolean initialized;

    public Database(Object owner, Repository parentRepository, SQLiteOpenHelper helper) {
        this.owner = owner;
        this.parentRepository = parentRepository;
        this.helper = helper;
        // Set true at construction, so verifyInitialized throws only if a caller later clears the
        // public flag.
        this.initialized = true;
    }

    /**
     * Records the first caller's thread as the only one allowed; it is synchronized so two first
     * calls cannot both claim it.
     */
    public synchronized void verifyThread() {
        Thread current = Thread.currentThread();
        if (workerThread == null) {
            workerThread = current;
        } else if (workerThread != current) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void verifyInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public SQLiteDatabase getWritableDb() {
        return helper.getWritableDatabase();
    }
}
