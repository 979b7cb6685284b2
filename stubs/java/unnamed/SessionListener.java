// Stand-in for Play services' sign-out listener a client session takes: no members are called.
package unnamed;

public interface SessionListener {
}
