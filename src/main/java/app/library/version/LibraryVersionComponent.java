/*
 * Component factory that builds a LibraryInfo from every Library registered in the container plus
 * the registry singleton.
 */
package app.library.version;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionComponent implements ComponentFactory {

    /**
     * Holds no state, so one shared instance can serve every registration.
     */
    public static final LibraryVersionComponent instance = new LibraryVersionComponent();

    @Override
    public Object create(ComponentContainer container) {
        return new LibraryInfo(container.setOf(Library.class),
                LibraryVersionRegistry.getInstance());
    }
}
