// Stand-in for Play services' base of a task run from an activity: subclasses carry execute.
package unnamed;

public abstract class BaseTask {
    public abstract void execute();
}
