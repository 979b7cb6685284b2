// Stand-in for Firebase's component-name wrapper around a component factory: builds through the wrapped component's factory.
package unnamed;

public final class NamedFactory implements ComponentCreator {
    public final String name;
    public final int kind;
    public final ComponentSpec component;

    public NamedFactory(String name, int kind, ComponentSpec component) {
        this.name = name;
        this.kind = kind;
        this.component = component;
    }

    @Override
    public Object build(ComponentLookup lookup) {
        return component.factory.build(lookup);
    }
}
