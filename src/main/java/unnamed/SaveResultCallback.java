package unnamed;

import com.qualera.db.ResultTable;

import java.util.List;
import java.util.function.Consumer;

/**
 * Completion of a result save (kind 0): the stored row takes the id it was given, and the listener
 * gets the row.
 */
public final class SaveResultCallback implements Consumer {

    private final int kind;
    public final ExamReport report;
    private final ResultListener listener;
    private final ResultTable resultTable;
    public final String examType;

    public SaveResultCallback(int kind, ExamReport report, ResultListener listener, ResultTable resultTable, String examType) {
        this.kind = kind;
        this.report = report;
        this.listener = listener;
        this.resultTable = resultTable;
        this.examType = examType;
    }

    @Override
    public final void accept(Object result) {
        List ids = (List) result;
        // The insert gives -1 for a row it skipped; the row then keeps id 0.
        if (ids != null && !ids.isEmpty() && ((Long) ids.get(0)) > 0) {
            this.resultTable.id = (Long) ids.get(0);
        }
        if (this.listener != null) {
            this.listener.accept(this.resultTable);
        }
    }
}
