package binder;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * A call to a remote binder: obtainData gives the parcel to fill, sendTransaction sends it with a
 * transaction code and returns the reply.
 */
public interface RemoteCall {
    Parcel obtainData();

    Parcel sendTransaction(Parcel data, int code) throws RemoteException;
}
