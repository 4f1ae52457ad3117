// Stand-in for the R8-renamed client of the measurement SDK (the host of its event listeners): a is
// the log tag, e the registered (listener, wrapper) pairs, h the bound measurement service (null
// until bound), b(task) runs a task on the client's own worker thread.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class d1_2 {
    /** The measurement service as the client calls it. */
    public interface Service {
        void registerOnMeasurementEventListener(a1_2 listener) throws RemoteException;
    }

    public final String a;
    public final List e = new ArrayList();
    public volatile Service h;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public d1_2(String logTag) {
        this.a = logTag;
    }

    public void b(Runnable task) {
        worker.execute(task);
    }
}
