// Stand-in for the library type that WrapperBase wraps: no member of it is called.
package unnamed;

public interface WrappedComponent {
}
