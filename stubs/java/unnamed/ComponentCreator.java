// Stand-in for Firebase's ComponentFactory: only the member the app calls.
package unnamed;

public interface ComponentCreator {
    Object build(ComponentLookup lookup);
}
