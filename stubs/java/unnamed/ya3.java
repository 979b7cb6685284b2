// Stand-in for a Play services result callback binder: the answer of a remote call completes its source.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class ya3 extends Binder implements IInterface {
    public final mb3 a;
    public final rg b;

    public ya3(mb3 source, rg target) {
        this.a = source;
        this.b = target;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
