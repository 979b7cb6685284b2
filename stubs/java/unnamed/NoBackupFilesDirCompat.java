// Stand-in for androidx core's ContextCompat.getNoBackupFilesDir: hands on to it.
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.File;

public final class NoBackupFilesDirCompat {

    private NoBackupFilesDirCompat() {
    }

    public static File c(Context context) {
        return ContextCompat.getNoBackupFilesDir(context);
    }
}
