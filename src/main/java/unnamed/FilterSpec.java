/*
 * Holds a transform function, a nullable flag and an allowed value set, plus a volatile
 * cachedString slot that starts null.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableSet;

public final class FilterSpec {
  public final Function transform;
  public final boolean nullable;
  public final ImmutableSet allowedValues;
  public volatile String cachedString = null;

  public FilterSpec(Function transform, boolean nullable, ImmutableSet allowedValues) {
    this.transform = transform;
    this.nullable = nullable;
    this.allowedValues = allowedValues;
  }
}
