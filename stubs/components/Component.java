/*
 * Stand-in for Firebase's component description (com.google.firebase.components): the type it
 * provides, its dependencies, its kind (0 a single value, 1 one entry of a set) and its factory.
 */
package components;

import java.util.ArrayList;
import java.util.List;

public final class Component<T> {
    public final Class<T> providedInterface;
    public final List<Dependency> dependencies;
    public final int type;
    public final ComponentFactory factory;

    private Component(Builder<T> builder) {
        this.providedInterface = builder.providedInterface;
        this.dependencies = builder.dependencies;
        this.type = builder.type;
        this.factory = builder.factory;
    }

    public static <T> Builder<T> builder(Class<T> anInterface) {
        return new Builder<>(anInterface);
    }

    public static final class Builder<T> {
        final Class<T> providedInterface;
        final List<Dependency> dependencies = new ArrayList<>();
        public int type;
        public ComponentFactory factory;

        Builder(Class<T> providedInterface) {
            this.providedInterface = providedInterface;
        }

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        /**
         * There is no check here; Firebase's build throws IllegalStateException when no factory
         * was set.
         */
        public Component<T> build() {
            return new Component<>(this);
        }
    }
}
