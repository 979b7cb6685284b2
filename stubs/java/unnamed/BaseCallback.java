// Stand-in for kotlinx's shared-flow slot base: a slot a collector claims and frees.
package unnamed;

public abstract class BaseCallback {
    public abstract boolean tryAcquire(MenuCallbackArg caller);

    public abstract ResumeHandle[] release(MenuCallbackArg caller);
}
