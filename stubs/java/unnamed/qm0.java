// Stand-in for the library type that om0 wraps: no member of it is called.
package unnamed;

public interface qm0 {
}
