package unnamed;

import com.qualera.db.TutorChatTable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The DAOs' statements on one text: delete a chat thread (3), the messages of a thread (4), the
 * usage row of a key, or null (5).
 */
public final class StringArgAction implements Function {

    private final String arg;
    private final int kind;

    public StringArgAction(String arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        DbConnection connection = (DbConnection) obj;
        DbStatement statement;
        switch (this.kind) {
            case 3:
                statement = connection.prepare("DELETE FROM tutor_chat_table WHERE thread_code = ?");
                StringArgQuery.bindText(statement, 1, this.arg);
                statement.step();
                statement.close();
                return null;
            case 4:
                statement = connection.prepare("SELECT * FROM tutor_chat_table WHERE thread_code = ?");
                StringArgQuery.bindText(statement, 1, this.arg);
                return readChats(statement);
            case 5:
                statement = connection.prepare("SELECT * FROM usage_table WHERE `key` = ? LIMIT 1");
                StringArgQuery.bindText(statement, 1, this.arg);
                return NoArgQuery.first(LongQuery.readUsages(statement));
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    private static List readChats(DbStatement statement) {
        ArrayList<TutorChatTable> rows = new ArrayList<>();
        try {
            while (statement.step()) {
                TutorChatTable row = new TutorChatTable();
                row.id = NumberUtil.columnLong(statement, "id");
                row.threadCode = NumberUtil.columnText(statement, "thread_code");
                row.materialCode = NumberUtil.columnText(statement, "material_code");
                row.data = NumberUtil.columnText(statement, "data");
                row.role = NumberUtil.columnText(statement, "role");
                row.entryDate = NumberUtil.columnLong(statement, "entry_date");
                rows.add(row);
            }
        } finally {
            statement.close();
        }
        return rows;
    }
}
