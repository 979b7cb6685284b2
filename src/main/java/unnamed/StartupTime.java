/*
 * An immutable value holding three clock readings, equal only when all three match.
 */
package unnamed;

public final class StartupTime {
    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final boolean equals(Object o) {
        if(o == this) {
            return true;
        }else if(o instanceof StartupTime) {
            StartupTime that = (StartupTime) o;
            return this.epochMillis == that.epochMillis && this.elapsedRealtime == that.elapsedRealtime && this.uptimeMillis == that.uptimeMillis;
        }else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        long value;

        value = this.epochMillis;
        // Each long is folded to an int by XORing its high and low 32 bits, then mixed in by
        // multiplying by 1000003 and XORing. Example: epochMillis 5 gives 5 ^ 1000003 = 1000006.
        final int epochMillisHash = (int) (value ^ (value >>> 32)) ^ 1000003;

        value = this.elapsedRealtime;
        final int elapsedRealtimeHash = (int) (value ^ (value >>> 32));

        value = this.uptimeMillis;
        return ((epochMillisHash * 1000003) ^ elapsedRealtimeHash) * 1000003 ^ (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        return "StartupTime{epochMillis=" + this.epochMillis + ", elapsedRealtime=" + this.elapsedRealtime + ", uptimeMillis=" + this.uptimeMillis + "}";
    }
}
