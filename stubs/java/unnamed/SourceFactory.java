// Stand-in for media3's HttpDataSource.Factory: only the members the app calls.
package unnamed;

public interface SourceFactory {
    Object create();
}
