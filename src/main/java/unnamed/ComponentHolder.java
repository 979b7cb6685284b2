/*
 * Holds a ComponentConfiguration with a default provider from DefaultProvider.f, plus a shared
 * insertion-ordered name set and a shared lock object.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ComponentHolder {
  public static final LinkedHashSet registeredNames = new LinkedHashSet();
  public static final Object lock = new Object();
  public final KotlinFunction defaultProvider = DefaultProvider.f;
  public final ComponentConfiguration configuration;

  public ComponentHolder(ComponentConfiguration configuration) {
    this.configuration = configuration;
  }
}
