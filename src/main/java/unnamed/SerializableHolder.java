/*
 * Makes a HolderBase subtype Serializable without adding any members of its own.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableHolder extends HolderBase implements Serializable {}
