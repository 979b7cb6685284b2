// Stand-in for Play services' account accessor a client session is bound with: no members are called.
package unnamed;

public interface SessionHost {
}
