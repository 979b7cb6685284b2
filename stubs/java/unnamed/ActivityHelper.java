// Stand-in for androidx core's ActivityCompat under the app's name: hands on to the real class.
package unnamed;

import androidx.core.app.ActivityCompat;

/** androidx's ActivityCompat under the app's name (requestPermissions and the other helpers). */
public class ActivityHelper extends ActivityCompat {
    protected ActivityHelper() {
    }
}
