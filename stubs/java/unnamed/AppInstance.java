// Stand-in for FirebaseApp: its name and options; not rebuilt, it is never deleted.
package unnamed;

public class AppInstance {
    public static final class Options {
        public String applicationId = "";
    }

    public final Options options = new Options();
    public String name = "[DEFAULT]";
    private boolean deleted;

    public void checkAlive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public Options getOptions() {
        return options;
    }
}
