package unnamed;

import com.qualera.db.UserTable;

import java.util.function.Function;

/**
 * A read run on a database connection. Kind 17 reads the app's one user (the first row of
 * user_table), or null when there is none.
 */
public final class IndexedAction implements Function {
    private final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        if (this.kind != 17) {
            throw new IllegalStateException("kind " + this.kind);
        }
        DbStatement statement = ((DbConnection) obj).prepare("SELECT * FROM user_table ORDER BY id LIMIT 1");
        try {
            if (!statement.step()) {
                return null;
            }
            UserTable user = new UserTable();
            user.id = NumberUtil.columnLong(statement, "id");
            user.hash = NumberUtil.columnText(statement, "hash");
            user.username = NumberUtil.columnText(statement, "username");
            user.name = NumberUtil.columnText(statement, "name");
            user.phone = NumberUtil.columnText(statement, "phone");
            user.country = NumberUtil.columnText(statement, "country");
            user.state = NumberUtil.columnText(statement, "state");
            user.email = NumberUtil.columnText(statement, "email");
            user.photo = NumberUtil.columnText(statement, "photo");
            user.regno = NumberUtil.columnText(statement, "regno");
            user.subjectCombo = NumberUtil.columnText(statement, "subject_combo");
            user.school = NumberUtil.columnText(statement, "school");
            user.updated = NumberUtil.columnLong(statement, "updated") != 0;
            user.entryDate = NumberUtil.columnLong(statement, "entry_date");
            return user;
        } finally {
            statement.close();
        }
    }
}
