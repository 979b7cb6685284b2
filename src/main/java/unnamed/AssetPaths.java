package unnamed;

/** Addresses of the app's asset files for HTML pages. */
public final class AssetPaths {

    private AssetPaths() {
    }

    /** resolve("app", "email.png") gives "file:///android_asset/app/email.png". */
    public static String resolve(String folder, String file) {
        return "file:///android_asset/" + folder + "/" + file;
    }
}
