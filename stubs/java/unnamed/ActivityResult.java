// Stand-in for androidx activity-result's ActivityResult: only the fields the app reads.
package unnamed;

import android.content.Intent;

public final class ActivityResult {
    public final int c;
    public final Intent d;

    public ActivityResult(int resultCode, Intent data) {
        this.c = resultCode;
        this.d = data;
    }
}
