// Stand-in for a Play services result callback binder: the answer of a remote call completes its source.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class ResultCallbackBinder extends Binder implements IInterface {
    public final AppSetTaskSource a;
    public final ApiCallbackTarget b;

    public ResultCallbackBinder(AppSetTaskSource source, ApiCallbackTarget target) {
        this.a = source;
        this.b = target;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
