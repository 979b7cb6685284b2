// Stand-in for the owner of a platform back callback: the app only names the type.
package unnamed;

public interface CallbackOwner {
}
