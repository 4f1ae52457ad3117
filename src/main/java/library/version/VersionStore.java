package library.version;

import java.util.HashSet;
import java.util.Set;

/**
 * Library versions registered while the app runs; readers lock on the set.
 */
public class VersionStore {
    public final Set<LibraryVersion> libraries = new HashSet<>();

    public void register(LibraryVersion version) {
        synchronized (libraries) {
            libraries.add(version);
        }
    }
}
