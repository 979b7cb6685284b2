// Stand-in for androidx core's unhandled-key-event manager kept in a view tag: the captured keys and the last event.
package unnamed;

import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class UnhandledKeyEventManager {
    /** The views that listen for unhandled keys. */
    public static final ArrayList d = new ArrayList();

    public Object a;
    public SparseArray b;
    public WeakReference c;
}
