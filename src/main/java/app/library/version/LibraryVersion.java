package app.library.version;

/**
 * Immutable name and version pair, compared and hashed by both values.
 */
public final class LibraryVersion extends Library {
    public final String libraryName;
    public final String version;

    @Override
    public boolean equals(Object o) {
        boolean equals;
        if (o == this) {
            return true;
        }
        if (!(o instanceof Library)) {
            return false;
        }
        Library library = (Library) o;
        equals = this.libraryName.equals(((LibraryVersion) library).libraryName)
                && this.version.equals(((LibraryVersion) library).version);
        return equals;
    }

    /**
     * Both arguments are required; a null one throws NullPointerException naming the missing
     * field.
     */
    public LibraryVersion(String libraryName, String version) {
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
        // Combines both fields with the multiplier 1000003, so objects that are equal always get
        // the same hash.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public String toString() {
        String libraryName = this.libraryName;
        String version = this.version;
        // The initial capacity covers the fixed text plus both field lengths.
        return new StringBuilder((93 + String.valueOf(libraryName).length()) + String.valueOf(version).length())
                .append("LibraryVersion{libraryName=").append(libraryName).append(", version=").append(version).append("}")
                .toString();
    }
}
