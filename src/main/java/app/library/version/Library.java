/*
 * Empty abstract base type; LibraryVersion extends it and component sets are typed by it.
 */
package app.library.version;

public abstract class Library {
}
