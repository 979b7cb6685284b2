// Stand-in for WorkManager's Constraints: b requires charging, c device idle, d storage not low; h the content URI triggers.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class WorkConstraints {
    public boolean b;
    public boolean c;
    public boolean d;
    public Set h = new LinkedHashSet();

    public WorkConstraints() {
    }

    public WorkConstraints(WorkConstraints other) {
        this.b = other.b;
        this.c = other.c;
        this.d = other.d;
        this.h = new LinkedHashSet(other.h);
    }
}
