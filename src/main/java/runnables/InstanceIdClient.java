/*
 * Two service calls that take a zzq argument: fetch the app instance id, or set default event
 * parameters. Both may throw RemoteException.
 */
package runnables;

import android.os.Bundle;
import android.os.RemoteException;

import measurement.internal.zzq;

/**
 * The connection to the measurement service.
 */
public interface InstanceIdClient {
    String getAppInstanceId(zzq appInfo) throws RemoteException;

    void setDefaultEventParameters(Bundle params, zzq appInfo) throws RemoteException;
}
