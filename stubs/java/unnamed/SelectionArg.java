// Stand-in for kotlinx's state flow as its slots see their owner: no members are called.
package unnamed;

public abstract class SelectionArg extends MenuCallbackArg {
}
