// Stand-in for Firebase measurement's upload runner (not rebuilt): f the queue store, d the network state, H whether an upload runs.
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public class tg3 {
    public final oy2 f = new oy2();
    public final q63 d = new q63();
    public final g63 log = new g63();
    private final qe3 worker = new qe3();
    public boolean H;

    /** Checks a component was created. */
    public static void U(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    public qe3 d() {
        return worker;
    }

    public g63 b() {
        return log;
    }

    /** Checks the runner was initialised; the stand-in always is. */
    public void m0() {
    }

    /** Schedules the next upload; the stand-in uploads nothing. */
    public void N() {
    }

    /** Ends an upload run. */
    public void O() {
        H = false;
    }

    /** Uploads the app's next queued batch; the stand-in uploads nothing. */
    public void t(String appId) {
    }

    /** The answer to a batch of several uploads: logged. */
    public void z(boolean batch, int status, Throwable error, byte[] body, String appId, ArrayList rows, Map headers) {
        log.A.c("Upload answered. appId, status", appId, status);
    }
}
