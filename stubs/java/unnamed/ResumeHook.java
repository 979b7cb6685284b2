// Stand-in for androidx profileinstaller's first-resume observer: it holds the lifecycle it is registered with.
package unnamed;

public abstract class ResumeHook implements StateObserver {
    public final StateRegistry lifecycle;

    public ResumeHook(StateRegistry lifecycle) {
        this.lifecycle = lifecycle;
    }
}
