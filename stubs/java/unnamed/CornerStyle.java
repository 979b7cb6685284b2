// Stand-in for material's corner treatment (CornerStyle): only the members the app calls.
package unnamed;

public class CornerStyle {
}
