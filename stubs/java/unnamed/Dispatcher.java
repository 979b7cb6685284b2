// Stand-in for a media3 dispatcher handle: the app only passes it on and counts it in a SyncCountedList.
package unnamed;

public class Dispatcher {
}
