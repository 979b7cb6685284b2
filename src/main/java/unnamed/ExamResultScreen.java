package unnamed;

/**
 * The result screen of a challenge round's exam: the round being taken (session) and the screen
 * hosting it, which redraws once the round's result is saved and queued for submission.
 */
public final class ExamResultScreen {

    /** The screen showing the round; update(null) redraws it from the saved round. */
    public interface Host {
        void update(Object result);
    }

    public final RoundFragment session;
    public final Host host;

    public ExamResultScreen(RoundFragment session, Host host) {
        this.session = session;
        this.host = host;
    }
}
