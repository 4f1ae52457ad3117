package streams;

import android.os.IBinder;

/** A remote asset-module service (AssetModuleService) reached through its binder. */
public final class AssetModuleServiceProxy implements AssetModuleService {
    private final IBinder remote;

    public AssetModuleServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
