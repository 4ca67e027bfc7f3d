/*
 * Marker interface with no members, implemented by LibraryInfo.
 */
package app.library.version;

public interface VersionComponent {
}
