// Stand-in for Firebase messaging's package metadata: versions read from the package manager.
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppMetadata {
    public final Context context;
    public int gmsVersionCode;
    public Object versionName;
    public String versionCode;

    public AppMetadata(Context context) {
        this.context = context;
    }

    public PackageInfo getPackageInfo(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public synchronized String getAppVersionCode() {
        if (versionCode == null) {
            loadVersionInfo();
        }
        return versionCode;
    }

    public synchronized void loadVersionInfo() {
        PackageInfo info = getPackageInfo(context.getPackageName());
        if (info != null) {
            versionCode = Integer.toString(info.versionCode);
            versionName = info.versionName;
        }
    }
}
