/*
 * An abstract subclass of ShareUtils that adds no members.
 */
package unnamed;

public abstract class SharingBase extends ShareUtils {
}
