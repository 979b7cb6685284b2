/*
 * Declares challenge result storage: batch insert, lookup by round, and delete all.
 */
package com.qualera.db;

import java.util.ArrayList;
import java.util.List;

public interface ChallengeResultDao {

    List insertAndReturnList(ArrayList results);

    List getByRound(int round);

    void deleteAll();
}
