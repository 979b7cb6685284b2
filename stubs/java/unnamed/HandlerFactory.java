// Stand-in for a library's handler maker: only the members the app calls.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public interface HandlerFactory {
    DispatchQueue createHandler(Looper looper, Handler.Callback callback);
}
