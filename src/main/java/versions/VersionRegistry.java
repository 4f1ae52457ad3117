package versions;

import library.version.VersionStore;

/**
 * The process-wide store of registered library versions (created lazily by the component
 * registrar; the int is the kind it was made with and is not used).
 */
public final class VersionRegistry extends VersionStore {
    public static volatile VersionRegistry instance;

    public VersionRegistry(int kind) {
        super();
    }
}
