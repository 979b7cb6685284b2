package unnamed;

import java.util.ArrayList;

/**
 * A map quiz question answered by tapping regions: the upper-cased ids of the regions that answer
 * it, and those the player has selected so far.
 */
public final class RegionQuestion {
    public final String text;
    public final ArrayList answers;
    public final ArrayList selected = new ArrayList();

    public RegionQuestion(String text, ArrayList answers) {
        this.text = text;
        this.answers = answers;
    }

    /** Solved when the selection holds exactly the answers, in any order. */
    public boolean isSolved() {
        return selected.size() == answers.size() && selected.containsAll(answers);
    }
}
