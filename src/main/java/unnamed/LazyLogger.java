/*
 * Creates a java.util.logging Logger for the stored name on first request and returns the same one
 * afterwards. It uses double-checked locking over a volatile field.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger {
    public volatile Object logger;
    public final Object lock;
    public final String loggerName;

    public LazyLogger(String hostClassName, MultiRoleDelegate logLayout, QueueLimit eventsQueueLimit, TaskScope dispatchedLogQueue) {
        this.loggerName = hostClassName;
        this.lock = new Object();
    }

    public LazyLogger(Class clazz) {
        this.lock = new LockObject();
        this.loggerName = clazz.getName();
    }

    public Logger getLogger() {
        // Fast path: once the field is set, the volatile read returns it without taking the lock.
        Logger logger = (Logger) this.logger;
        if (logger != null) {
            return logger;
        }
        synchronized (this.lock) {
            logger = (Logger) this.logger;
            // Checked again under the lock, so threads that both passed the first check create and
            // publish only one value.
            if (logger == null) {
                logger = Logger.getLogger(this.loggerName);
                this.logger = logger;
            }
        }
        return logger;
    }
}
