// Stand-in for media3's Loader.LoadTask: the app only tests it for null.
package unnamed;

public final class PendingLoad {
}
