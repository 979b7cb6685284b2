/*
 * Provides one lazily built database instance for the application and declares one accessor per
 * DAO. getDatabase is synchronized, so two threads calling it at once cannot both build an
 * instance; later calls return the cached one.
 */
package com.qualera.db;

import android.content.Context;

import com.gallatec.qualera.AppController;

import unnamed.DatabaseBase;
import unnamed.DatabaseBuilder;
import unnamed.DatabaseBuilderFactory;

public abstract class AppDB extends DatabaseBase {

    static AppDB INSTANCE;

    public static synchronized AppDB getDatabase() {

        // The application context is looked up on every call, though it is only used on the first
        // build.
        Context context = AppController.getInstance().getApplicationContext();

        if (INSTANCE == null) {

            DatabaseBuilder instance = DatabaseBuilderFactory.databaseBuilder(context.getApplicationContext(),
                    AppDB.class,
                    "iafsawiicbtrepo");

            // These builder settings are applied before build. Because the built instance is
            // cached, changing them matters only before the first getDatabase call.
            instance.requireMigration = false;
            instance.allowDestructiveMigrationOnDowngrade = true;
            instance.allowMainThreadQueries = true;

            INSTANCE = (AppDB) instance.build();
        }

        return INSTANCE;
    }

    public abstract UserDao userDao();

    public abstract RoundDao roundDao();

    public abstract ResultDao resultDao();

    public abstract ChallengeResultDao challengeResultDao();

    public abstract UsageDao usageDao();

    public abstract NotifyDao notifyDao();

    public abstract TutorChatDao tutorChatDao();

    public abstract QuestionAttemptDao questionAttemptDao();

    public abstract LectureActivityDao lectureActivityDao();

    public abstract ScoreDao scoreDao();

    public abstract LectureTestDao lectureTestDao();

    public abstract BookmarkDao bookmarkDao();

}
