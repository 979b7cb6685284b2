// Stand-in for material's corner size (CornerExtent): only the members the app calls.
package unnamed;

public interface CornerExtent {
}
