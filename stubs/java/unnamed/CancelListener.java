// Stand-in for androidx core's CancellationSignal.OnCancelListener: only the members the app implements.
package unnamed;

public interface CancelListener {
    void onCancel();
}
