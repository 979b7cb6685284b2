// Stand-in for a library config's timer slot: no members are called on it.
package unnamed;

public interface TimerHolder {
}
