// Stand-in for WorkManager's Data.Builder: the values collected (a).
package unnamed;

import java.util.HashMap;

public class w2 {
    public final HashMap a = new HashMap();
    public final int kind;

    public w2(int kind) {
        this.kind = kind;
    }
}
