package us.zoom.proguard;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the meeting SDK's PendingActionMgr (us.zoom.proguard, not served): actions asked
 * for before the meeting screen was ready, run once it is. getPendingIndex is the index of the
 * last one waiting, -1 when none waits.
 */
public final class PendingActionMgr {
    private static final PendingActionMgr INSTANCE = new PendingActionMgr();
    private final List<Runnable> pending = new ArrayList<>();

    private PendingActionMgr() {
    }

    @NonNull
    public static PendingActionMgr getInstance() {
        return INSTANCE;
    }

    public synchronized void addPending(@NonNull Runnable action) {
        pending.add(action);
    }

    public synchronized int getPendingIndex() {
        return pending.size() - 1;
    }

    public void executePending() {
        List<Runnable> actions;
        synchronized (this) {
            actions = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }
}
