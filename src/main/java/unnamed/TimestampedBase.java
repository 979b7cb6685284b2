/*
 * Adds a mutable duration field to IdentifiedBase and passes the index up.
 */
package unnamed;

public class TimestampedBase extends IdentifiedBase {

    public long duration;

    public TimestampedBase(int index) {
        super(index);
    }
}
