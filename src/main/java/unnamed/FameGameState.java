package unnamed;

/**
 * State of one "60 Seconds of Fame" game: the subject's question deck, the questions answered
 * (progress) against the best score so far (total), the right answers and the current run of
 * them, and the sound player (from GameSession) with whether it was muted on pause.
 */
public class FameGameState extends GameSession {
    public ShuffledSeekMap seekMap;
    public int total;
    public double progress;
    public int correctCount;
    public int streak;
    public int step;
    public int position;
    public boolean muted;
}
