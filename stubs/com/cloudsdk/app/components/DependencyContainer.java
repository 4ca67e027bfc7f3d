// Stand-in for the cloud SDK's component container (outside code that can't be had here): it holds
// the components it is given and finds them by type, in the order given.
package com.cloudsdk.app.components;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class DependencyContainer {
    private final List<Object> components;

    public DependencyContainer(Object... components) {
        this.components = Arrays.asList(components);
    }

    public <T> Set<T> getAll(Class<T> type) {
        Set<T> all = new LinkedHashSet<>();
        for (Object component : components) {
            if (type.isInstance(component)) {
                all.add(type.cast(component));
            }
        }
        return all;
    }
}
