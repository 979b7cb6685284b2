// Stand-in for a transport runtime component type, used only as a value.
package unnamed;

public class TransportScheduler {
}
