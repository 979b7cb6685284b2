// Stand-in for Play services' connection callbacks as a client session takes them: no members are called.
package unnamed;

public interface SessionCallback {
}
