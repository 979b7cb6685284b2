// Stand-in for the library's plain lock object that LazyLogger synchronizes on.
package unnamed;

public final class LockObject {
}
