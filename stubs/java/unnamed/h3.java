// Stand-in for androidx activity-result's ActivityResult: only the fields the app reads.
package unnamed;

import android.content.Intent;

public final class h3 {
    public final int c;
    public final Intent d;

    public h3(int resultCode, Intent data) {
        this.c = resultCode;
        this.d = data;
    }
}
