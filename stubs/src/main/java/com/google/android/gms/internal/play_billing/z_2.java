// Stand-in for an R8-renamed class of the billing library: the proxy of the Play billing service
// (IInAppBillingService). z() starts a request parcel, D sends it, c asks whether a billing API
// level is supported with extra parameters.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class z_2 {
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    private final IBinder remote;

    public z_2(IBinder remote) {
        this.remote = remote;
    }

    public Parcel z() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    public Parcel D(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
        }
        return reply;
    }

    public int c(int apiVersion, String packageName, String type, Bundle extraParams) throws RemoteException {
        Parcel data = z();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(type);
        data.writeInt(1);
        extraParams.writeToParcel(data, 0);
        Parcel reply = D(data, 10);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }
}
