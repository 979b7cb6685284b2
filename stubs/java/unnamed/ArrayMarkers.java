// Stand-in for androidx collection's marker of a deleted slot in a sparse array.
package unnamed;

public final class ArrayMarkers {
    public static final Object DELETED = new Object();
}
