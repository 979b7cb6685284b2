// Stand-in for a library delegate's state: only the members the app calls.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public class DelegateState {
    public final SettableFuture<Object> done = SettableFuture.create();

    // the future that completes when the delegate has finished
    public ListenableFuture<Object> completion() {
        return done;
    }
}
