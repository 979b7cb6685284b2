package unnamed;

import java.util.LinkedHashSet;

public final class ComponentHolder {
  /**
   * Shared by all instances; LinkedHashSet keeps names in insertion order.
   */
  public static final LinkedHashSet registeredNames = new LinkedHashSet();
  public static final Object lock = new Object();
  public final KotlinFunction defaultProvider = yf0.f;
  public final zf0 configuration;

  public ComponentHolder(zf0 configuration) {
    this.configuration = configuration;
  }
}
