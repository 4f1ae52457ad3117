package app.api.connection;

import components.ComponentUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;

// StopListener
// Extends ComponentUtils. On onHostStop(), runs the client manager's
// cleanup under its lock if the manager is in stopping mode.
public final class StopListener extends ComponentUtils {
    public final WeakReference<ClientManager> clientRef;

    public StopListener(ClientManager clientManager) {
        // Held weakly so this listener does not keep the ClientManager reachable after its owner
        // drops it.
        this.clientRef = new WeakReference(clientManager);
    }

    // Holds the ClientManager weakly; does nothing once it has been collected.
    @Override
    public final void onHostStop() {
        ClientManager clientManager = (ClientManager) this.clientRef.get();
        if (clientManager != null) {
            Lock lock;
            lock = clientManager.lock;
            lock.lock();
            try {
                // Cleanup runs only in stopping mode and under the manager's lock, the same rule
                // as StateHandler message 2.
                if (clientManager.stopping) {
                    clientManager.performCleanup();
                }
            } finally {
                lock.unlock();
            }
        }
    }
}
