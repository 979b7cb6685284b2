/*
 * Builds the app's SQLite schema and hands out its data access objects. createAllTables runs every
 * statement of CREATE_TABLES in order, and dropAllTables drops every name in TABLES, so the two
 * arrays must list the same tables. Each DAO getter creates its object on the first call, passing
 * this database to it, and returns that same object on later calls. The getters are synchronized,
 * so concurrent first calls still make only one object. getVersion reports the schema that these
 * statements build.
 */
package com.qualera.db;

import unnamed.DbConnection;
import unnamed.DbStatement;

/**
 * The generated database: the schema of the twelve tables and one DAO of each kind, made on first
 * use. The builder finds this class by name (AppDB + "_Impl").
 */
public final class AppDB_Impl extends AppDB {

    /**
     * Fifteen statements run in order. Each table's CREATE TABLE comes before any index on it,
     * because SQLite can't index a table that doesn't exist yet. IF NOT EXISTS lets the whole list
     * run against a database that already has some or all of these objects. AUTOINCREMENT ids are
     * never reused after a row is deleted. SQLite treats NULLs as distinct in the three unique
     * hash indexes, so any number of rows with a null hash can be stored.
     */
    private static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `user_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hash` TEXT, `username` TEXT, `name` TEXT, `phone` TEXT, `country` TEXT, `state` TEXT, `email` TEXT, `photo` TEXT, `regno` TEXT, `subject_combo` TEXT, `school` TEXT, `updated` INTEGER NOT NULL, `entry_date` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `round_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `result_id` INTEGER NOT NULL, `round` INTEGER NOT NULL, `total_score` REAL NOT NULL, `total_time_spent` INTEGER NOT NULL, `total_mark` REAL NOT NULL, `subjects` TEXT, `started` INTEGER NOT NULL, `entry_date` INTEGER NOT NULL, `submit_date` INTEGER NOT NULL, `posted` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `result_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_name` TEXT, `exam_type` TEXT, `total_score` REAL NOT NULL, `total_time_spent` INTEGER NOT NULL, `time_provided` INTEGER NOT NULL, `total_mark` REAL NOT NULL, `total_attempted` INTEGER NOT NULL, `exam_mode` TEXT, `subjects` TEXT, `scores` TEXT, `marks` TEXT, `time_spents` TEXT, `number_questions` TEXT, `data` TEXT, `entry_date` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `challenge_result_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hash` TEXT, `round` INTEGER NOT NULL, `name` TEXT, `username` TEXT, `platform` TEXT, `country` TEXT, `state` TEXT, `school` TEXT, `results` TEXT, `total_score` REAL NOT NULL, `total_time` INTEGER NOT NULL)",
            // A row with a hash already stored is skipped by the adapters' INSERT OR IGNORE.
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_challenge_result_table_hash` ON `challenge_result_table` (`hash`)",
            "CREATE TABLE IF NOT EXISTS `usage_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `count` INTEGER NOT NULL, `last_date` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `notify_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hash` TEXT, `title` TEXT, `category` TEXT, `body` TEXT, `action` TEXT, `read` INTEGER NOT NULL, `deadline_date` INTEGER NOT NULL, `entry_date` INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_notify_table_hash` ON `notify_table` (`hash`)",
            "CREATE TABLE IF NOT EXISTS `tutor_chat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `thread_code` TEXT, `material_code` TEXT, `data` TEXT, `role` TEXT, `entry_date` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `question_attempt_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT, `content_name` TEXT, `exam_type` TEXT, `subject` TEXT, `season` TEXT, `question_number` TEXT, `topic` TEXT, `difficulty_level` INTEGER NOT NULL, `first_answer` TEXT, `attempt_count` INTEGER NOT NULL, `pass_first_attempt` INTEGER NOT NULL, `pass_count` INTEGER NOT NULL, `first_time` INTEGER NOT NULL, `total_time` INTEGER NOT NULL, `entry_date` INTEGER NOT NULL, `update_date` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `lecture_activity_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subject` TEXT, `material_code` TEXT, `material_type` TEXT, `time_spent` INTEGER NOT NULL, `active_time_spent` INTEGER NOT NULL, `attempt_count` INTEGER NOT NULL, `view_count` INTEGER NOT NULL, `state_data` TEXT, `completion_level` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `entry_date` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `score_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT, `subject` TEXT, `score` REAL NOT NULL, `percent` REAL NOT NULL, `time` INTEGER NOT NULL, `update_date` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `lecture_test_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `material_code` TEXT, `first_score` INTEGER NOT NULL, `best_score` INTEGER NOT NULL, `attempt_count` INTEGER NOT NULL, `best_attempt_number` INTEGER NOT NULL, `first_result` TEXT, `best_result` TEXT, `first_time_spent` INTEGER NOT NULL, `best_time_spent` INTEGER NOT NULL, `first_date` INTEGER NOT NULL, `best_date` INTEGER NOT NULL, `last_date` INTEGER NOT NULL, `entry_date` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `bookmark_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hash` TEXT, `content_name` TEXT, `exam_type` TEXT, `subject` TEXT, `season` TEXT, `question_id` TEXT, `question_no` TEXT, `entry_date` INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_bookmark_table_hash` ON `bookmark_table` (`hash`)"
    };

    /**
     * Names dropped by dropAllTables, in the same order the tables are created. Index names aren't
     * listed because SQLite drops a table's indexes along with it. A table added to CREATE_TABLES
     * but not here would survive a drop and keep its old columns, since its CREATE TABLE IF NOT
     * EXISTS would then be skipped.
     */
    private static final String[] TABLES = {"user_table", "round_table", "result_table", "challenge_result_table",
            "usage_table", "notify_table", "tutor_chat_table", "question_attempt_table", "lecture_activity_table",
            "score_table", "lecture_test_table", "bookmark_table"};

    /**
     * Each DAO field is null until its getter first runs, then holds that one instance for the
     * life of this object; only the synchronized getters read or write them.
     */
    private UserDao userDao;
    private RoundDao roundDao;
    private ResultDao resultDao;
    private ChallengeResultDao challengeResultDao;
    private UsageDao usageDao;
    private NotifyDao notifyDao;
    private TutorChatDao tutorChatDao;
    private QuestionAttemptDao questionAttemptDao;
    private LectureActivityDao lectureActivityDao;
    private ScoreDao scoreDao;
    private LectureTestDao lectureTestDao;
    private BookmarkDao bookmarkDao;

    /**
     * The schema version that the statements in CREATE_TABLES build.
     */
    @Override
    protected int getVersion() {
        return 1;
    }

    @Override
    protected void createAllTables(DbConnection connection) {
        for (String sql : CREATE_TABLES) {
            // Each statement is prepared, stepped once and closed; a DDL statement returns no
            // rows, so one step runs it.
            DbStatement statement = connection.prepare(sql);
            try {
                statement.step();
            } finally {
                statement.close();
            }
        }
    }

    @Override
    protected void dropAllTables(DbConnection connection) {
        for (String table : TABLES) {
            // The name is joined into the SQL text because SQLite can't bind identifiers as
            // parameters; IF EXISTS lets the drop run when a table was never created.
            DbStatement statement = connection.prepare("DROP TABLE IF EXISTS `" + table + "`");
            try {
                statement.step();
            } finally {
                statement.close();
            }
        }
    }

    /**
     * The first call builds UserDao_Impl around this database, and later calls return the same
     * object. synchronized makes the null check and the assignment one step, so two threads
     * calling at once can't each build one.
     */
    @Override
    public synchronized UserDao userDao() {
        if (userDao == null) {
            userDao = new UserDao_Impl(this);
        }
        return userDao;
    }

    @Override
    public synchronized RoundDao roundDao() {
        if (roundDao == null) {
            roundDao = new RoundDao_Impl(this);
        }
        return roundDao;
    }

    @Override
    public synchronized ResultDao resultDao() {
        if (resultDao == null) {
            resultDao = new ResultDao_Impl(this);
        }
        return resultDao;
    }

    @Override
    public synchronized ChallengeResultDao challengeResultDao() {
        if (challengeResultDao == null) {
            challengeResultDao = new ChallengeResultDao_Impl(this);
        }
        return challengeResultDao;
    }

    @Override
    public synchronized UsageDao usageDao() {
        if (usageDao == null) {
            usageDao = new UsageDao_Impl(this);
        }
        return usageDao;
    }

    @Override
    public synchronized NotifyDao notifyDao() {
        if (notifyDao == null) {
            notifyDao = new NotifyDao_Impl(this);
        }
        return notifyDao;
    }

    @Override
    public synchronized TutorChatDao tutorChatDao() {
        if (tutorChatDao == null) {
            tutorChatDao = new TutorChatDao_Impl(this);
        }
        return tutorChatDao;
    }

    @Override
    public synchronized QuestionAttemptDao questionAttemptDao() {
        if (questionAttemptDao == null) {
            questionAttemptDao = new QuestionAttemptDao_Impl(this);
        }
        return questionAttemptDao;
    }

    @Override
    public synchronized LectureActivityDao lectureActivityDao() {
        if (lectureActivityDao == null) {
            lectureActivityDao = new LectureActivityDao_Impl(this);
        }
        return lectureActivityDao;
    }

    @Override
    public synchronized ScoreDao scoreDao() {
        if (scoreDao == null) {
            scoreDao = new ScoreDao_Impl(this);
        }
        return scoreDao;
    }

    @Override
    public synchronized LectureTestDao lectureTestDao() {
        if (lectureTestDao == null) {
            lectureTestDao = new LectureTestDao_Impl(this);
        }
        return lectureTestDao;
    }

    /**
     * Same lazy pattern as every getter above. A new table needs its CREATE statement, its name in
     * TABLES, a field and a getter of this shape.
     */
    @Override
    public synchronized BookmarkDao bookmarkDao() {
        if (bookmarkDao == null) {
            bookmarkDao = new BookmarkDao_Impl(this);
        }
        return bookmarkDao;
    }
}
