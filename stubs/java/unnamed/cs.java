// Stand-in for Firebase's ComponentFactory: only the members the app calls.
package unnamed;

public interface cs {
    Object j(a container);
}
