// Stand-in for a Play Billing logging tag: the app only names the type.
package unnamed;

public final class LogTag {
}
