// Stand-in for kotlinx's DisposeOnCancel: on cancellation, disposes a completion handle.
package unnamed;

public final class CancelDisposer {
    public final CompletionHandle handle;

    public CancelDisposer(CompletionHandle handle) {
        this.handle = handle;
    }

    public void invoke(Throwable cause) {
        handle.dispose();
    }
}
