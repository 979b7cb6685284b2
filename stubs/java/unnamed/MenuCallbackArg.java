// Stand-in for kotlinx's shared flow as its slots see their owner: no members are called.
package unnamed;

public abstract class MenuCallbackArg {
}
