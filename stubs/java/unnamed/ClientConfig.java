// Stand-in for a library client's configuration: the app only passes it on.
package unnamed;

public final class ClientConfig {
}
