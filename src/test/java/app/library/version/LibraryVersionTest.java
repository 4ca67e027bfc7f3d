package app.library.version;

import com.cloudsdk.app.components.DependencyContainer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

public class LibraryVersionTest {

    @Test
    public void createJoinsTheContainersLibrariesAndTakesTheRegistrySingleton() {
        DependencyContainer container = new DependencyContainer(
                new LibraryVersion("a", "1"), "not a library", new LibraryVersion("b", "2"));
        LibraryInfo info = (LibraryInfo) LibraryVersionComponent.instance.create(container);
        assertEquals("a/1 b/2", info.libraries);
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
        assertThrows(UnsupportedOperationException.class,
                () -> LibraryVersionRegistry.getInstance().getLibraries().add(new LibraryVersion("a", "1")));
    }
}
