/* Stand-in for Firebase's factory that hands out one given instance. */
package components;

public final class InstanceFactory implements ComponentFactory {
    public final Object value;

    public InstanceFactory(Object value) {
        this.value = value;
    }

    @Override
    public Object create(ComponentContainer container) {
        return value;
    }
}
