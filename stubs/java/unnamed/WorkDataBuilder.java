// Stand-in for WorkManager's Data.Builder: the values collected (a).
package unnamed;

import java.util.HashMap;

public class WorkDataBuilder {
    public final HashMap a = new HashMap();
    public final int kind;

    public WorkDataBuilder(int kind) {
        this.kind = kind;
    }
}
