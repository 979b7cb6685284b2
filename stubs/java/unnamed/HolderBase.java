// Stand-in for the library's plain holder base class: no members are called.
package unnamed;

public class HolderBase {
}
