/*
 * Binder interface that receives the names of tables reported as invalidated.
 */
package room;

import android.os.IInterface;
import android.os.RemoteException;

public interface IInvalidationCallback extends IInterface {
    void onInvalidation(String[] tables) throws RemoteException;
}
