// Stand-in for the loop Volley's dispatcher threads share: take requests off a queue one by one until told to quit.
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;

public abstract class QueueWorker extends Thread {
    private final PriorityBlockingQueue source;
    public volatile boolean quit;

    QueueWorker(PriorityBlockingQueue source) {
        this.source = source;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            EncryptedRequest request;
            try {
                request = (EncryptedRequest) source.take();
            } catch (InterruptedException e) {
                if (quit) {
                    Thread.currentThread().interrupt();
                    return;
                }
                continue;
            }
            process(request);
        }
    }

    abstract void process(EncryptedRequest request);
}
