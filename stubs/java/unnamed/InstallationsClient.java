// Stand-in for Firebase Installations: not rebuilt; there is no installation, so both calls fail.
package unnamed;

public class InstallationsClient {

    public PendingTask getToken() {
        PendingTask task = new PendingTask();
        task.setException(new IllegalStateException("Firebase Installations is not available"));
        return task;
    }

    public PendingTask getId() {
        PendingTask task = new PendingTask();
        task.setException(new IllegalStateException("Firebase Installations is not available"));
        return task;
    }
}
