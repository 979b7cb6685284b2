/*
 * Declares score storage: find by tag and subject or by id, insert returning an id, and update.
 */
package com.qualera.db;

import java.util.List;

public interface ScoreDao {

    List<ScoreTable> getScoresById(long id);

    ScoreTable findByTagAndSubject(String tag, String subject);

    Long insertScore(ScoreTable score);

    void updateScore(ScoreTable score);
}
