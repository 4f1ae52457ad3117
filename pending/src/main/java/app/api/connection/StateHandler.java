/*
 * Serves two kinds of target, chosen by mode. The target's type must match the mode, or the casts
 * throw ClassCastException. For a ClientManager, what 1 and what 2 both run performCleanup under
 * the manager's lock, gated by shouldCleanup() and the stopping flag respectively. For a
 * ClientLock, what 1 runs a queued ClientOperation under its lock, and what 2 rethrows the
 * RuntimeException carried in obj on this looper's thread.
 */
package app.api.connection;

import android.os.Looper;
import android.os.Message;

import androidx.loader.content.l_2;

import java.util.concurrent.locks.Lock;

import support.ValueHelpers;

public final class StateHandler extends l_2 {

    public final int mode;  // 0 = ClientManager target, any other value = ClientLock target
    public final Object target;

    public StateHandler(Object target, Looper looper, int mode) {
        super(looper, 1);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void handleMessage(Message message) {
        // Mode 1 and every other nonzero value share the ClientLock branch.
        switch (mode) {
            case 0: {
                int what = message.what;
                Object clientManager = target;
                Lock lock;
                if (what == 1) {
                    lock = ((ClientManager) clientManager).lock;
                    // Holding the lock makes the check and the cleanup atomic against other lock
                    // holders.
                    lock.lock();
                    try {
                        if (((ClientManager) clientManager).shouldCleanup()) {
                            ((ClientManager) clientManager).performCleanup();
                        }
                    } finally {
                        lock.unlock();
                    }
                    return;
                }
                if (what != 2) {
                    ValueHelpers.logWarning(31, "Unknown message id: ", what, "GoogleApiClientImpl");
                    return;
                }
                lock = ((ClientManager) clientManager).lock;
                lock.lock();
                try {
                    // Same gate as StopListener.onHostStop, so cleanup is reached from either path
                    // only while stopping.
                    if (((ClientManager) clientManager).stopping) {
                        ((ClientManager) clientManager).performCleanup();
                    }
                } finally {
                    lock.unlock();
                }
                return;
            }

            case 1:
            default: {
                int what = message.what;
                if (what != 1) {
                    if (what != 2) {
                        ValueHelpers.logWarning(31, "Unknown message id: ", what, "GACStateManager");
                        return;
                    }
                    // obj must be a RuntimeException; anything else fails with ClassCastException
                    // instead.
                    throw (RuntimeException) message.obj;
                }

                ClientOperation operation = (ClientOperation) message.obj;
                ClientLock clientLock = (ClientLock) target;
                // A null operation fails here with NullPointerException before the lock is taken.
                operation.getClass();

                Lock lock = clientLock.lock;
                lock.lock();
                try {
                    // Operations queued for an older id are skipped, for example operation.id 3
                    // with activeId 4 does nothing.
                    if (clientLock.activeId == operation.id) {
                        operation.execute();
                    }
                    // The return still runs the finally block, so the lock is released on every
                    // path.
                    return;
                } finally {
                    clientLock.lock.unlock();
                }
            }
        }
    }
}
