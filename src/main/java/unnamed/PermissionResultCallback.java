package unnamed;

import java.util.List;

/** Told which permissions of a request were granted. Kind 29 is the home screen's notification request. */
public final class PermissionResultCallback {
    public final int kind;
    public List<String> granted;

    public PermissionResultCallback(int kind) {
        this.kind = kind;
    }

    public void onResult(List<String> granted) {
        this.granted = granted;
    }
}
