package options;

/**
 * Options of a cache store.
 */
public final class StoreOptions {
}
