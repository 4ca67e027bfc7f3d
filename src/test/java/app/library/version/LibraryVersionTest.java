/*
 * Checks the library-version component. Its factory must build a LibraryInfo that joins every
 * Library put into a set in the container, skipping components of other types, and must take the
 * registry singleton. LibraryVersion must compare by value and reject nulls with named messages.
 */
package app.library.version;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class LibraryVersionTest {

    @Test
    public void createJoinsTheContainersLibrariesAndTakesTheRegistrySingleton() {
        // The String component sits between the two libraries, so the join shows that only Library
        // entries are picked up.
        ComponentRuntime container = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.intoSet(new LibraryVersion("a", "1"), Library.class),
                Component.of("not a library", String.class),
                Component.intoSet(new LibraryVersion("b", "2"), Library.class));
        LibraryInfo info = (LibraryInfo) LibraryVersionComponent.instance.create(container);
        // Set order is not fixed, so both orders are accepted. Each entry prints as name, slash,
        // version, and entries are separated by one space.
        assertTrue(Arrays.asList("a/1 b/2", "b/2 a/1").contains(info.libraries));
        assertSame(LibraryVersionRegistry.getInstance(), info.registry);
    }

    @Test
    public void versionsAreEqualByNameAndVersionAndNeedBoth() {
        assertEquals(new LibraryVersion("a", "1"), new LibraryVersion("a", "1"));
        assertEquals(new LibraryVersion("a", "1").hashCode(), new LibraryVersion("a", "1").hashCode());
        assertNotEquals(new LibraryVersion("a", "1"), new LibraryVersion("a", "2"));
        assertEquals("Null version", assertThrows(NullPointerException.class, () -> new LibraryVersion("a", null)).getMessage());
        assertEquals("Null libraryName", assertThrows(NullPointerException.class, () -> new LibraryVersion(null, "1")).getMessage());
    }

    @Test
    public void theRegistrysLibrariesCannotBeChangedThroughItsView() {
        // getLibraries hands out a read-only view, so adding through it throws instead of changing
        // the shared singleton.
        assertThrows(UnsupportedOperationException.class,
                () -> LibraryVersionRegistry.getInstance().getLibraries().add(new LibraryVersion("a", "1")));
    }
}
