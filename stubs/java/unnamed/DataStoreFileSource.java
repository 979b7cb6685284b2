// Stand-in for a DataStore file source: the directory the store's file is in.
package unnamed;

public interface DataStoreFileSource {
    String a();
}
