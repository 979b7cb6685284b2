// Stand-in for Firebase's ComponentFactory: only the members the app calls.
package unnamed;

public interface ComponentFactory {
    Object j(a container);
}
