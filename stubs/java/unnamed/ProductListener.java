// Stand-in for a billing helper's product listener: only the members the app calls.
package unnamed;

public interface ProductListener {
    void onError(String message);
}
