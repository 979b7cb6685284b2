// Stand-in for Firebase's ComponentContainer: only the member the app calls.
package unnamed;

public interface ComponentLookup {
    Object get(QualifiedType type);
}
