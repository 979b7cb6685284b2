// Stand-in for Play services' OnCompleteListener: only the member the app calls.
package unnamed;

public interface TaskSuccessListener {
    void onComplete(TaskResult task);
}
