// Stand-in for a library config's listener slot: no members are called on it.
package unnamed;

public interface ConfigListener {
}
