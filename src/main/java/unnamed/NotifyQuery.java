package unnamed;

import com.qualera.db.NotifyTable;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * The notification statements: delete all (5), all notifications, newest first (6), the number of
 * unread ones (7).
 */
public final class NotifyQuery implements Function {

    private final int kind;

    public NotifyQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        DbConnection connection = (DbConnection) obj;
        DbStatement statement;
        switch (this.kind) {
            case 5:
                statement = connection.prepare("DELETE FROM notify_table");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            case 6:
                statement = connection.prepare("SELECT * FROM notify_table ORDER BY entry_date DESC");
                ArrayList<NotifyTable> rows = new ArrayList<>();
                try {
                    while (statement.step()) {
                        NotifyTable row = new NotifyTable();
                        row.id = NumberUtil.columnLong(statement, "id");
                        row.hash = NumberUtil.columnText(statement, "hash");
                        row.title = NumberUtil.columnText(statement, "title");
                        row.category = NumberUtil.columnText(statement, "category");
                        row.body = NumberUtil.columnText(statement, "body");
                        row.action = NumberUtil.columnText(statement, "action");
                        row.read = NumberUtil.columnLong(statement, "read") != 0;
                        row.deadlineDate = NumberUtil.columnLong(statement, "deadline_date");
                        row.entryDate = NumberUtil.columnLong(statement, "entry_date");
                        rows.add(row);
                    }
                } finally {
                    statement.close();
                }
                return rows;
            case 7:
                statement = connection.prepare("SELECT COUNT(*) FROM notify_table WHERE `read` = 0");
                try {
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
