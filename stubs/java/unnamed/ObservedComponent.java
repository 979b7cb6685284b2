// Stand-in for the annotated lifecycle observer that androidx's reflective observer wraps: no member of it is called.
package unnamed;

public interface ObservedComponent {
}
