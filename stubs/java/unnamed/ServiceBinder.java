// Stand-in for Play services measurement's remote service interface: no members are called.
package unnamed;

public interface ServiceBinder {
}
