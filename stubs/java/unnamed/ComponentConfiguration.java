// Stand-in for a library configuration type: only the members the app calls.
package unnamed;

public class ComponentConfiguration {
}
