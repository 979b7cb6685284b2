// Stand-in for Play Billing's shared empty immutable list.
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class EmptyCollections {
    public static final List EMPTY = ImmutableList.of();
}
