// Stand-in for Play services' ApiException: only the members the app calls.
package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.c + ": " + (status.message != null ? status.message : ""));
        this.status = status;
    }
}
