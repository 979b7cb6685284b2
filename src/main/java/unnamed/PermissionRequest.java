package unnamed;

import java.util.ArrayList;

/**
 * A runtime permission request in flight: the permissions asked for, those granted so far, and
 * the callback to tell. Requests wait in pending until their result arrives.
 */
public final class PermissionRequest {
    public static final ArrayList<PermissionRequest> pending = new ArrayList<>();

    public String[] permissions;
    public ArrayList<String> granted;
    public PermissionResultCallback callback;
}
