/*
 * One predicate class whose kind selects the test. Kind 0 checks that a ClassInfo is top-level, 1
 * that a map entry has a non-null key, 2 that a string is non-null, and any other kind that a
 * Class is an interface.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

import java.util.Map;

public final class MultiPredicate implements Predicate {
    public final int kind;

    public MultiPredicate(int i) {
        this.kind = i;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ClassPath.ClassInfo) obj).isTopLevel();
            case 1:
                return ((Map.Entry) obj).getKey() != null;
            case 2:
                return ((String) obj) != null;
            default:
                return ((Class) obj).isInterface();
        }
    }
}
