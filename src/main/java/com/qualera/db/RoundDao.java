/*
 * Declares round storage: read all, save one returning an id, and save many.
 */
package com.qualera.db;

import java.util.ArrayList;
import java.util.List;

public interface RoundDao {

    List getAllRounds();

    Long saveRound(RoundTable roundTable);

    void saveRounds(ArrayList rounds);
}
