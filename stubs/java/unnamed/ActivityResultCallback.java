// Stand-in for androidx activity-result's ActivityResultCallback: only the member the app calls.
package unnamed;

public interface ActivityResultCallback {
    void deliverActivityResult(Object result);
}
