// Stand-in for androidx profileinstaller's delayed install task (not rebuilt): it installs no profile.
package unnamed;

public final class IndexedTask implements Runnable {
    public final int kind;

    public IndexedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
