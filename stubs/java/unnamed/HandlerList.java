// Stand-in for kotlinx's NodeList of completion handlers: no members are called on it.
package unnamed;

public final class HandlerList {
}
