/*
 * Immutable pair of a text label and an on/off state.
 */
package unnamed;

public final class NamedFlag {
  public final boolean enabled;

  public final String label;

  public NamedFlag(String label, boolean enabled) {
    this.enabled = enabled;
    this.label = label;
  }
}
