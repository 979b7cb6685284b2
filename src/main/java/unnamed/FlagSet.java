package unnamed;

/**
 * A set of integer flags.
 */
public final class FlagSet {

  public final FlagBits flags;

  /**
   * Creates a flag set.
   *
   * @param flags A set of integer flags.
   */
  public FlagSet(FlagBits flags) {
    this.flags = flags;
  }

  /**
   * Returns whether any of the specified flags are set.
   */
  public final boolean anyOf(int... flagsArray) {
    // An empty argument list returns false.
    for (int flag : flagsArray) {
      // Each flag is a bit index into flags.bits, and the first set bit returns early.
      if (flags.bits.get(flag)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FlagSet)) {
      return false;
    }
    FlagSet other = (FlagSet) obj;
    return this.flags.equals(other.flags);
  }

  @Override
  public final int hashCode() {
    return flags.bits.hashCode();
  }
}
