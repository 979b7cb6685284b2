// Stand-in for a billing helper's consume listener: only the members the app calls.
package unnamed;

public interface ConsumeListener {
    void onError(String message);
}
