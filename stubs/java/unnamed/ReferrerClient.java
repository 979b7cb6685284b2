// Stand-in for the Install Referrer client: the referrer service is not rebuilt, so the details are empty.
package unnamed;

import android.os.Bundle;

public class ReferrerClient {

    public static final class Details {
        public final Bundle bundle;

        public Details(Bundle bundle) {
            this.bundle = bundle;
        }
    }

    public Details getReferrerDetails() {
        return new Details(new Bundle());
    }

    public void endConnection() {
    }
}
