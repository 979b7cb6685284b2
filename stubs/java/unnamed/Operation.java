// Stand-in for a FragmentManager special-effects operation: the app only prints it.
package unnamed;

public final class Operation {
}
