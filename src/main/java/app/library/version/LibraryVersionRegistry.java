/*
 * Lazily created, process-wide registry holding a set of Library objects that callers read through
 * a read-only view.
 */
package app.library.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryVersionRegistry {
    public final Set<Library> libraries = new HashSet<>();

    /**
     * Get the singleton instance of the registry.
     */
    public static LibraryVersionRegistry getInstance() {
        // Double-checked locking: the volatile field is read once into a local, and only a null
        // result takes the class lock and checks again, so at most one registry is created.
        LibraryVersionRegistry result = instance;
        if (result == null) {
            synchronized (LibraryVersionRegistry.class) {
                result = instance;
                if (result == null) {
                    result = new LibraryVersionRegistry();
                    instance = result;
                }
            }
        }
        return result;
    }

    /**
     * Returns an unmodifiable view of the library set.
     */
    public Set<Library> getLibraries() {
        synchronized (this.libraries) {
            // The wrapper is a live view, so later changes to the backing set show through it,
            // while callers cannot modify the set via it.
            return Collections.unmodifiableSet(this.libraries);
        }
    }

    public static volatile LibraryVersionRegistry instance;
}
