/*
 * Declares a single conversion from a real index to a mapped int index.
 */
package unnamed;

public interface IndexMapper {
    int mapIndex(int realIndex);
}
