/*
 * Loads or creates the stored score for the new record's tag and subject. Only when isBetterThan
 * prefers the new record are its score, percent and time copied over, stamped with the current
 * time in seconds, and the row updated.
 */
package com.qualera.db;

class ScoreSaveTask implements Runnable {
    final ScoreTable newTable;

    public ScoreSaveTask(ScoreTable scoreTable) {
        this.newTable = scoreTable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ScoreTable saved = ScoreTable.getOrCreate(this.newTable.tag, this.newTable.subject);
        if (this.newTable.isBetterThan(saved)) {
            saved.score = this.newTable.score;
            saved.percent = this.newTable.percent;
            saved.time = this.newTable.time;
            saved.updateDate = System.currentTimeMillis() / 1000;
            ((ScoreDao_Impl) AppDB.getDatabase().scoreDao()).updateScore(saved);
        }
    }
}
