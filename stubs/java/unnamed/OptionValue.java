// Stand-in for a library request option value: the app only passes it on.
package unnamed;

public final class OptionValue {
}
