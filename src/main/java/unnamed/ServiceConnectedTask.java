/*
 * Hands a newly bound ServiceBinder to the controller of a ConnectionManager. Under the
 * connection's lock it clears busy and, unless the controller is shut down, logs, calls
 * checkState, stores the service and fires onServiceBound and then onConnected. Mode 0 logs at
 * info level. Any other mode logs a warning and then, outside the lock, stops the controller's
 * executor and drops it.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ServiceConnectedTask implements Runnable {
    public final int mode;
    public final ConnectionManager connection;
    public final ServiceBinder service;

    public ServiceConnectedTask(ConnectionManager connection, ServiceBinder service, int mode) {
        this.mode       = mode;
        this.service    = service;
        this.connection = connection;
    }

    @Override
    public final void run() {
        switch(mode) {
        case 0:
            synchronized(connection) {
                connection.busy = false;
                ServiceController controller = connection.controller;
                // A shut-down controller is left untouched, but busy is still cleared.
                if(!controller.isShutdown()) {
                    AppLogger logger = ((AppComponent) controller.app).logger;
                    AppComponent.ensureInitialized(logger);
                    logger.infoLog.log("Connected to service");
                    controller.checkState();
                    // The service is stored before onServiceBound and onConnected run.
                    controller.service = service;
                    controller.onServiceBound();
                    controller.onConnected();
                }
            }
            break;
        default:
            synchronized(connection) {
                connection.busy = false;
                ServiceController controller = connection.controller;
                if(!controller.isShutdown()) {
                    AppLogger logger = ((AppComponent) controller.app).logger;
                    AppComponent.ensureInitialized(logger);
                    logger.warnLog.log("Connected to remote service");
                    controller.checkState();
                    controller.service = service;
                    controller.onServiceBound();
                    controller.onConnected();
                }
            }

            ServiceController controller = connection.controller;
            ExecutorService executor = controller.executor;
            // shutdownNow interrupts running tasks and drops queued ones; nulling the field makes
            // a repeat run skip this. This step runs even when the controller was already shut
            // down.
            if(executor != null) {
                executor.shutdownNow();
                controller.executor = null;
            }
        }
    }
}
