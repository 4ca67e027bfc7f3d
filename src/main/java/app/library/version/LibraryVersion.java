/*
 * Immutable name and version pair, null-checked at construction, whose equality and hash both use
 * exactly those two strings.
 */
package app.library.version;

public final class LibraryVersion extends Library {
    public final String libraryName;
    public final String version;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Library)) {
            return false;
        }
        LibraryVersion library = (LibraryVersion) o;
        return this.libraryName.equals(library.libraryName)
                && this.version.equals(library.version);
    }

    public LibraryVersion(String libraryName, String version) {
        // Both arguments must be non-null; a null one throws NullPointerException naming that
        // field before any later field is set.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public int hashCode() {
        // Mixes the two string hashes with 1000003 in int arithmetic that wraps on overflow; equal
        // names and versions always give equal hashes, matching equals.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
    }
}
