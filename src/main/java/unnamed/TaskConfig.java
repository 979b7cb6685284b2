package unnamed;

/**
 * How a scheduled task runs: serial keeps it in order with the other serial tasks.
 */
public class TaskConfig {
    public final boolean serial;

    public TaskConfig(boolean serial) {
        this.serial = serial;
    }
}
