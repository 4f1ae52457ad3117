/*
 * Immutable pair of library name and version with value equality; LibraryVersionReport formats
 * these as "name/version".
 */
package library.version;

import com.brightcove.player.analytics.b_2;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // The fields are checked in order, so a null name is reported before a null version is
        // looked at.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion other = (LibraryVersion) obj;
        // Both fields are non-null after construction, so equals can call them without null
        // checks.
        return this.libraryName.equals(other.libraryName) && this.version.equals(other.version);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Both strings feed the hash, which keeps it consistent with equals. For example, a name
        // hash of 1 gives (1 ^ 1000003) * 1000003 = 1000002 * 1000003, which wraps in int
        // arithmetic and is then XORed with the version hash.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return b_2.l(builder, this.version, "}");
    }
}
