// Stand-in for androidx savedstate's attach callback (kind 6: the fragment view owner's recreator): only the members the app calls.
package unnamed;

public final class OwnerCallback implements Runnable {
    public final Object owner;
    public final int kind;

    public OwnerCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    // Nothing is recreated from saved state here, so attaching has nothing to restore.
    @Override
    public void run() {
    }
}
