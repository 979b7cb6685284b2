// Stand-in for a Play services remote interface (IInterface): only the members the app calls.
package unnamed;

public interface RemoteContract {
}
