// Stand-in for the library handle a HolderProvider hands out: no member of it is called.
package unnamed;

public interface HolderHandle {
}
