/*
 * Stand-in for Firebase's component container as a factory sees it: it hands out the given
 * instances by type and builds the set of every set component that provides a type.
 */
package components;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RestrictedComponentContainer implements ComponentContainer {
    private final Map<Class<?>, Object> instances;
    private final List<Component<?>> components;

    public RestrictedComponentContainer(Map<Class<?>, Object> instances, List<Component<?>> components) {
        this.instances = instances;
        this.components = components;
    }

    public Object get(Class<?> type) {
        // Any type is handed out here; Firebase's restricted container throws DependencyException
        // for a type the component didn't declare as a dependency.
        return instances.get(type);
    }

    public <T> Set<T> setOf(Qualified<T> qualified) {
        Set<T> set = new LinkedHashSet<>();
        for (Component<?> component : components) {
            if (component.type == 1 && component.providedInterface == qualified.type) {
                set.add(qualified.type.cast(component.factory.create(this)));
            }
        }
        return set;
    }
}
