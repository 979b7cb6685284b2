// Stand-in for material's CornerSize: only the type the app names.
package unnamed;

public interface CornerSize {
}
