// Stand-in for the Install Referrer client: the store's referrer service is not rebuilt, so it answers OK with no referrer unless a test sets one.
package unnamed;

import android.os.Bundle;

public class ReferrerClient {
    /** The referrer the store would report; none unless a test's own call sets it. */
    public static String installReferrer;

    public static final class Details {
        public final Bundle bundle;

        public Details(Bundle bundle) {
            this.bundle = bundle;
        }
    }

    /** Connects and gives the listener the answer (0, OK). */
    public void startConnection(TaggedHolder listener) {
        listener.onReferrerResponse(0);
    }

    public Details getReferrerDetails() {
        Bundle bundle = new Bundle();
        bundle.putString("install_referrer", installReferrer);
        return new Details(bundle);
    }

    public void endConnection() {
    }
}
