package unnamed;

import java.util.function.Supplier;

/**
 * Background work on a saved report. Kind 3: rebuilds the exam (questions, answers given, time)
 * the report was made from, for its correction.
 */
public final class ReportTask implements Supplier {
    public final ExamReport report;
    public final int kind;

    public ReportTask(ExamReport report, int kind) {
        this.report = report;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // A report whose papers are not in the app's content cannot be rebuilt; null is what the
        // correction sheet reports as "Correction data not found".
        try {
            return new ResultSupplier(report, 3).get();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
