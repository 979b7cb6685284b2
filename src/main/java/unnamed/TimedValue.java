/*
 * An immutable triple that pairs a ValueType with an int status and a long timestamp.
 */
package unnamed;

public final class TimedValue {
    public final ValueType	value;
    public final int	    status;
    public final long	    timestamp;

    public TimedValue(ValueType value, int status, long timestamp) {
        this.value     = value;
        this.status    = status;
        this.timestamp = timestamp;
    }
}
