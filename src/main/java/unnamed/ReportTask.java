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
        return new ResultSupplier(report, 3).get();
    }
}
