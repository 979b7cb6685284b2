// Stand-in for the handle a library's wrapped task is made with: only the type is named.
package unnamed;

public final class TaskHandle {
}
