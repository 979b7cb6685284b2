/*
 * Runs one SQL statement keyed by a single text argument on the DbConnection passed to apply, and
 * the kind chooses which statement. Every branch prepares its statement and binds the text at
 * index 1 through bindText. A delete is then stepped once; a query is handed to a row reader that
 * turns result rows into table objects. readChats reads tutor chat rows, and the other readers
 * belong to NoArgQuery and LongQuery.
 */
package unnamed;

import com.qualera.db.TutorChatTable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The DAOs' statements on one text: attempts by content name (1), one attempt by code (2), delete
 * a chat thread (3), the messages of a thread (4), the usage row of a key, or null (5).
 * StringArgAction is this under the name its DAOs use.
 */
public class StringArgQuery implements Function {

    private final String arg;
    private final int kind;

    public StringArgQuery(String arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        DbConnection connection = (DbConnection) obj;
        DbStatement statement;
        switch (this.kind) {
            case 1:
                statement = connection.prepare("SELECT * FROM question_attempt_table WHERE content_name = ?");
                bindText(statement, 1, this.arg);
                // Returns the full list, which is empty when no attempt has that content name.
                return NoArgQuery.readAttempts(statement);
            case 2:
                statement = connection.prepare("SELECT * FROM question_attempt_table WHERE code = ? LIMIT 1");
                bindText(statement, 1, this.arg);
                // LIMIT 1 keeps at most one row, and first picks it from the list.
                return NoArgQuery.first(NoArgQuery.readAttempts(statement));
            case 3:
                statement = connection.prepare("DELETE FROM tutor_chat_table WHERE thread_code = ?");
                bindText(statement, 1, this.arg);
                // A delete yields no rows, so a single step runs it. The statement is closed here
                // because no reader takes it over.
                statement.step();
                statement.close();
                return null;
            case 4:
                statement = connection.prepare("SELECT * FROM tutor_chat_table WHERE thread_code = ?");
                bindText(statement, 1, this.arg);
                return readChats(statement);
            case 5:
                statement = connection.prepare("SELECT * FROM usage_table WHERE `key` = ? LIMIT 1");
                bindText(statement, 1, this.arg);
                return NoArgQuery.first(LongQuery.readUsages(statement));
            default:
                // Kinds outside 1 to 5 fail at once, before any statement is prepared.
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    /**
     * Each successful step is one result row, read by column name into a new TutorChatTable. The
     * finally block closes the statement even when a column read throws, so the caller never
     * closes it.
     */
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

    // A null text binds as SQL NULL.
    static void bindText(DbStatement statement, int index, String value) {
        // A null text binds SQL NULL. With "=" that never matches, so a null argument finds no
        // rows and deletes nothing.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }
}
