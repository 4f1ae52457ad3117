package streams;

import android.os.IBinder;

/** A remote asset-module service (s_2) reached through its binder. */
public final class q_2 implements s_2 {
    private final IBinder remote;

    public q_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
