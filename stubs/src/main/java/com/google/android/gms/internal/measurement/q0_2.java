// Stand-in for an R8-renamed task of the measurement SDK client: kind 1 registers an event-listener
// wrapper with the client's service from the client's worker thread (a no-op while no service is
// bound).
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public final class q0_2 implements Runnable {
    private final d1_2 host;
    private final Object argument;
    private final int kind;

    public q0_2(d1_2 host, Object argument, int kind) {
        this.host = host;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            d1_2.Service service = host.h;
            if (service == null) {
                return;
            }
            try {
                service.registerOnMeasurementEventListener((a1_2) argument);
            } catch (RemoteException | RuntimeException e) {
                Log.w(host.a, "Failed to register event listener.", e);
            }
        }
    }
}
