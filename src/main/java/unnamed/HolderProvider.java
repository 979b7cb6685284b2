/*
 * Single-method interface for any object that can supply a HolderHandle.
 */
package unnamed;

public interface HolderProvider {
    HolderHandle getHolder();
}
