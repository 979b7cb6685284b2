// Stand-in for Firebase's cycle detector key: a component type and whether it is provided as a set.
package unnamed;

public final class ComponentKey {
    public final QualifiedType type;
    public final boolean set;

    public ComponentKey(QualifiedType type, boolean set) {
        this.type = type;
        this.set = set;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ComponentKey)) {
            return false;
        }
        ComponentKey that = (ComponentKey) other;
        return set == that.set && type.equals(that.type);
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + (set ? 1 : 0);
    }
}
