/*
 * Binder interface to broadcast table invalidations tagged with a client id, and to register a
 * callback in exchange for an int.
 */
package room;

import android.os.IInterface;
import android.os.RemoteException;

public interface IInvalidationService extends IInterface {
    void broadcastInvalidation(String[] tables, int clientId) throws RemoteException;

    int registerCallback(IInvalidationCallback callback, String packageName);
}
