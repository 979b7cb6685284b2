/*
 * Single-method contract for anything that reports a duration as a long.
 */
package unnamed;

public interface DurationProvider
{
    long getDuration();
}
