// Stand-in for WorkManager's OneTimeWorkRequest: an id, its work spec and tags.
package unnamed;

import java.util.LinkedHashSet;
import java.util.UUID;

public final class bf1 {
    public final UUID a;
    public final ml2 b;
    public final LinkedHashSet c;

    public bf1(UUID id, ml2 spec, LinkedHashSet tags) {
        this.a = id;
        this.b = spec;
        this.c = tags;
    }
}
