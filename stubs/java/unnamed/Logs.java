// Stand-in for Play Billing's default logging tag.
package unnamed;

public final class Logs {
    public static final LogTag DEFAULT = new LogTag();
}
