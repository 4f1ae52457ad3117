package store;

import options.StoreOptions;

/**
 * A cache bound to a client, with its options.
 */
public final class CacheStore {
    public final Object client;
    public final StoreOptions options;

    public CacheStore(com.google.android.gms.common.h_2 client, StoreOptions options) {
        this.client = client;
        this.options = options;
    }
}
