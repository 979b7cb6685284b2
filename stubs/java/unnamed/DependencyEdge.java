// Stand-in for Firebase's Dependency: the type a component needs, how many (kind 2: a set) and how it is injected (0: directly).
package unnamed;

public final class DependencyEdge {
    public final QualifiedType target;
    public final int kind;
    public final int injection;

    public DependencyEdge(QualifiedType target, int kind, int injection) {
        this.target = target;
        this.kind = kind;
        this.injection = injection;
    }
}
