// Stand-in for a library's deferred log call: writes one record to java.util.logging when run.
package unnamed;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class LogTask implements Runnable {
    public final int kind;
    public final Level level;
    public final Throwable thrown;
    public final Object[] args;
    public final String message;

    public LogTask(int kind, Level level, Throwable thrown, Object[] args, String message) {
        this.kind = kind;
        this.level = level;
        this.thrown = thrown;
        this.args = args;
        this.message = message;
    }

    @Override
    public void run() {
        LogRecord record = new LogRecord(level, message);
        record.setParameters(args);
        record.setThrown(thrown);
        Logger.getLogger(AppUtils2.class.getName()).log(record);
    }
}
