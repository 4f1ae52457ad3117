package app.viewmodel.factory;

import android.os.Looper;

import com.google.android.gms.internal.measurement.l3_2;

import app.image.asset.MapUtils;

import java.util.HashSet;
import java.util.Iterator;

/**
 * A Closeable registry to be used by Hilt ViewModel to allow for closing the registered Closeables
 * when the ViewModel is cleared.
 */
public final class CloseableRegistry {

    public final HashSet closeables = new HashSet<>();

    /**
     * Closes the registered closeables. This must be called on the Main thread.
     */
    public final void closeAll() {
        // The main thread is looked up once and cached in l3_2.c. Later calls compare against that
        // cached thread.
        if (l3_2.c == null) {
            l3_2.c = Looper.getMainLooper().getThread();
        }
        // A call from any other thread throws before any registered closeable is touched.
        if (Thread.currentThread() != l3_2.c) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator iterator = closeables.iterator();
        if (iterator.hasNext()) {
            MapUtils.close(iterator.next());
            // A registered entry is not expected; reaching this point ends in a NullPointerException.
            throw null;
        }
    }
}
