// Stand-in for WorkManager's OneTimeWorkRequest: an id, its work spec and tags.
package unnamed;

import java.util.LinkedHashSet;
import java.util.UUID;

public final class OneTimeWorkRequest {
    public final UUID a;
    public final WorkSpec b;
    public final LinkedHashSet c;

    public OneTimeWorkRequest(UUID id, WorkSpec spec, LinkedHashSet tags) {
        this.a = id;
        this.b = spec;
        this.c = tags;
    }
}
