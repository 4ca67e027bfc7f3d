package app.library.version;

import com.cloudsdk.app.components.DependencyContainer;
import com.cloudsdk.app.components.InstanceFactory;

/**
 * Builds a LibraryInfo from every registered Library and the shared registry singleton.
 */
public final class LibraryVersionComponent implements InstanceFactory {

    public static final LibraryVersionComponent instance = new LibraryVersionComponent();

    @Override
    public Object create(DependencyContainer container) {
        return new LibraryInfo(container.getAll(Library.class),
                LibraryVersionRegistry.getInstance());
    }
}
