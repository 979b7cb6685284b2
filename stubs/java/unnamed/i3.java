// Stand-in for androidx activity-result's ActivityResultCallback: only the member the app calls.
package unnamed;

public interface i3 {
    void deliverActivityResult(Object result);
}
