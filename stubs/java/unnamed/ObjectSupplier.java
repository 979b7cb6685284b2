// Stand-in for a library's object supplier (a Provider): get builds the object.
package unnamed;

public interface ObjectSupplier {
    Object get();
}
