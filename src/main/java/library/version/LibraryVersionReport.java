/*
 * Builds a space-separated "name/version" description of library versions. The set given at
 * construction is formatted once and kept. Each getDescription call reads the store's current
 * libraries under that set's lock and appends them when there are any.
 */
package library.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionReport {
    public final String formatted;
    public final VersionStore store;

    public LibraryVersionReport(Set<LibraryVersion> set, VersionStore versionStore) {
        this.formatted = formatLibraries(set);
        this.store = versionStore;
    }

    public static String formatLibraries(Set<LibraryVersion> set) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion next = it.next();
            builder.append(next.libraryName);
            builder.append('/');
            builder.append(next.version);
            // The separator goes only between entries: {a/1, b/2} gives "a/1 b/2", one entry gives
            // "a/1" and an empty set gives "". The order follows the set's iterator.
            if (it.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    public final String getDescription() {
        VersionStore versionStore = this.store;
        Set set;
        // The store's set is read while holding its own monitor, and it is read the same way again
        // below for formatting.
        synchronized ((Set) versionStore.libraries) {
            set = Collections.unmodifiableSet((Set) versionStore.libraries);
        }
        // With no stored libraries the result is the fixed part alone, with no trailing space.
        // Otherwise, for example, "a/1" plus a store holding {x/9} gives "a/1 x/9".
        if (set.isEmpty()) {
            return this.formatted;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(this.formatted);
        builder.append(' ');
        Set registered;
        synchronized ((Set) versionStore.libraries) {
            registered = Collections.unmodifiableSet((Set) versionStore.libraries);
        }
        return builder.append(formatLibraries(registered)).toString();
    }
}
