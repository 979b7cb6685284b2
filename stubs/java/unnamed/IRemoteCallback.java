// Stand-in for Room's multi-instance invalidation callback binder interface: only the type the app passes.
package unnamed;

import android.os.IInterface;

public interface IRemoteCallback extends IInterface {
}
