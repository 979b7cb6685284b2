/*
 * Declares one long-valued flag under a measurement storage-consent key, bound to the default
 * registry's store with a fixed default.
 */
package unnamed;

public final class ConsentFlags {

  public static final LongFlag storageConsentSupportVersion;

  static {
    FlagStore store = (FlagStore) FlagRegistry.DEFAULT.store;
    storageConsentSupportVersion = new LongFlag(
            "measurement.service.storage_consent_support_version",
            store, 203600L);
  }
}
