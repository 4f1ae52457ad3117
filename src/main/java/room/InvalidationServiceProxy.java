/*
 * Client-side Binder proxy. It writes each call into a Parcel under the multi-instance
 * invalidation interface token and sends it through the wrapped IBinder. Broadcasting is one-way
 * and uses no reply parcel. Registration waits for the reply, then reads back either a remote
 * exception or an int.
 */
package room;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InvalidationServiceProxy implements IInvalidationService {
    public final IBinder binder;

    public InvalidationServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void broadcastInvalidation(String[] tables, int clientId) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            // The client id is written before the tables, the reverse of the parameter order; the
            // receiving side must read the fields in this same order.
            parcelObtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
            parcelObtain.writeInt(clientId);
            parcelObtain.writeStringArray(tables);
            // Code 3 with flag 1, FLAG_ONEWAY, so the call returns without waiting and needs no
            // reply parcel.
            this.binder.transact(3, parcelObtain, null, 1);
        } finally {
            parcelObtain.recycle();
        }
    }

    @Override
    public final int registerCallback(IInvalidationCallback callback, String packageName) {
        try {
            Parcel parcelObtain = Parcel.obtain();
            Parcel parcelObtain2 = Parcel.obtain();
            try {
                parcelObtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                parcelObtain.writeStrongInterface(callback);
                parcelObtain.writeString(packageName);
                // Flags 0 make this a blocking call that waits for the reply.
                this.binder.transact(1, parcelObtain, parcelObtain2, 0);
                // Rethrows any exception the remote side wrote into the reply before the int
                // result is read.
                parcelObtain2.readException();
                return parcelObtain2.readInt();
            } finally {
                // Both parcels are recycled even when transact or reading the reply throws.
                parcelObtain2.recycle();
                parcelObtain.recycle();
            }
        } catch (Throwable th) {
            // Rethrows RemoteException and any other Throwable unchanged, even though the method
            // declares none.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
