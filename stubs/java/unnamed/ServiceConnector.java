// Stand-in for Play Core's service connection manager (asset pack service; not rebuilt): only the members the app calls.
package unnamed;

public class ServiceConnector {
}
