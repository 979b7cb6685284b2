// Stand-in for a billing helper's connection-failure callback: only the members the app implements.
package unnamed;

public interface ConnectionCallback {
    void onError();
}
