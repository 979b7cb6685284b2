// Stand-in for Room's multi-instance invalidation service binder interface: only the calls the app makes.
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteInterface extends IInterface {
    String DESCRIPTOR = "androidx.room.IMultiInstanceInvalidationService";

    void registerCallback(IRemoteCallback callback, int value) throws RemoteException;

    void reportStrings(int value, String[] strings) throws RemoteException;

    int queryInt(IRemoteCallback callback, String value) throws RemoteException;

    // The invalidation broadcast is the same one-way call as reportStrings.
    default void broadcastInvalidation(int clientId, String[] tables) throws RemoteException {
        reportStrings(clientId, tables);
    }
}
