/*
 * Maps a kind code to one fixed SQL statement, runs it on the DbConnection passed to apply, and
 * returns the rows read or null after a delete. Each helper closes its statement in a finally
 * block, so a failing step or column read still releases it. Kind 3 and any code outside 0, 1, 2
 * and 4 reach the default and throw.
 */
package unnamed;

import com.qualera.db.BookmarkTable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The DAOs' statements without arguments: all bookmarks (0), delete all bookmarks (1) or
 * challenge results (2), all lecture activity rows (4).
 */
public final class DaoQueryTask implements Function {

    /**
     * Class name handed to NumberUtil.readRowsByName together with the statement when lecture
     * activity rows are read.
     */
    static final String LECTURE_ACTIVITY = "com.qualera.db.LectureActivityTable";

    private final int kind;

    public DaoQueryTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        DbConnection connection = (DbConnection) obj;
        switch (this.kind) {
            case 0:
                // Bookmark rows are filled column by column here, unlike kind 4, which goes
                // through the name-based reader.
                return readBookmarks(connection.prepare("SELECT * FROM bookmark_table"));
            case 1:
                stepAndClose(connection.prepare("DELETE FROM bookmark_table"));
                return null;
            case 2:
                stepAndClose(connection.prepare("DELETE FROM challenge_result_table"));
                return null;
            case 4:
                return readLectureActivities(connection.prepare("SELECT * FROM lecture_activity_table"));
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    private static void stepAndClose(DbStatement statement) {
        try {
            // One step runs the DELETE; its boolean result is ignored because the statement yields
            // no rows.
            statement.step();
        } finally {
            statement.close();
        }
    }

    static List readLectureActivities(DbStatement statement) {
        try {
            return NumberUtil.readRowsByName(statement, LECTURE_ACTIVITY);
        } finally {
            statement.close();
        }
    }

    private static List readBookmarks(DbStatement statement) {
        ArrayList<BookmarkTable> rows = new ArrayList<>();
        try {
            // The loop ends when step returns false, so an empty table gives an empty list rather
            // than null.
            while (statement.step()) {
                BookmarkTable row = new BookmarkTable();
                row.id = NumberUtil.columnLong(statement, "id");
                row.hash = NumberUtil.columnText(statement, "hash");
                row.contentName = NumberUtil.columnText(statement, "content_name");
                row.examType = NumberUtil.columnText(statement, "exam_type");
                row.subject = NumberUtil.columnText(statement, "subject");
                row.season = NumberUtil.columnText(statement, "season");
                row.questionID = NumberUtil.columnText(statement, "question_id");
                row.questionNo = NumberUtil.columnText(statement, "question_no");
                row.entryDate = NumberUtil.columnLong(statement, "entry_date");
                rows.add(row);
            }
        } finally {
            statement.close();
        }
        // The list is returned only after the finally block has closed the statement.
        return rows;
    }
}
