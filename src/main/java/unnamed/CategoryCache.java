package unnamed;

import java.util.LinkedHashMap;

/**
 * The leaderboard's categories ("Exam Practice", "Map Game", "Millionaire Game", "Fame Game"),
 * each with its subject list; built once per process by LeaderboardActivity.
 */
public final class CategoryCache {
    public static LinkedHashMap categories;
}
