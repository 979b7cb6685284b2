package unnamed;

/** One topic's total in a result: the score, the obtainable mark, and the number of questions. */
public final class TopicScore {
    public double score;
    public double mark;
    public int count;

    public TopicScore() {
    }

    /** values holds score, mark and count, in that order. */
    public TopicScore(Double[] values) {
        this.score = values[0];
        this.mark = values[1];
        this.count = values[2].intValue();
    }
}
