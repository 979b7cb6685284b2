// Stand-in for androidx lifecycle's Observer under the app's name: hands on to the real interface.
package unnamed;

public interface ValueObserver extends androidx.lifecycle.Observer {
}
