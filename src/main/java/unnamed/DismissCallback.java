package unnamed;

/** Told when a sheet or dialog has been dismissed. */
public interface DismissCallback {
    void onDismiss();
}
