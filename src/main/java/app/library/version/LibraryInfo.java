/*
 * Holds the joined name/version text of a set of Library components and a registry reference, both
 * fixed at construction.
 */
package app.library.version;

import java.util.Iterator;
import java.util.Set;

public class LibraryInfo implements VersionComponent {

    public final String libraries;
    public final LibraryVersionRegistry registry;

    public LibraryInfo(Set<Library> libraries, LibraryVersionRegistry registry) {
        this.libraries = join(libraries);
        this.registry = registry;
    }

    // Builds "name/version" pairs separated by single spaces.
    public static String join(Set<Library> libraries) {
        StringBuilder sb = new StringBuilder();
        for (Iterator<Library> iterator = libraries.iterator(); iterator.hasNext(); ) {
            // Each element is read as a LibraryVersion; pairs follow the set's iteration order,
            // e.g. {a/1, b/2} gives "a/1 b/2", and an empty set gives "".
            LibraryVersion l = (LibraryVersion) iterator.next();
            sb.append(l.libraryName).append('/').append(l.version);
            // The space is added only when another element follows, so the text has no trailing
            // space.
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
