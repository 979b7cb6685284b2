// Stand-in for Play Billing's BillingClient: billing is a service not rebuilt here, so the client never connects and every purchase is refused (unpaid).
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class sg extends BillingService {
    /** BillingResponseCode.BILLING_UNAVAILABLE. */
    public static final int BILLING_UNAVAILABLE = 3;

    /** The purchases the store reports: none (unpaid) unless a test's own call sets them. */
    public static List purchases = new ArrayList();

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public boolean connected;

    public sg(Context context) {
        this.context = context;
    }

    public boolean isReady() {
        return connected;
    }

    /** endConnection. */
    public void b() {
        connected = false;
    }

    /** launchBillingFlow: refused, billing is not available. */
    public yg c(Activity activity, SvgRenderer params) {
        return new yg(BILLING_UNAVAILABLE, "Billing is not available on this device.");
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public ExecutorService getExecutorService() {
        return executor;
    }

    @Override
    public yg getTimeoutResult() {
        return new yg(BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    }

    @Override
    public void logFailure(int reason, int operation, yg result) {
    }
}
