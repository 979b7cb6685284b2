package unnamed;

/**
 * The test settings an exam starts with: mode, duration ("hh:mm:ss") and the shuffle choices.
 */
public class SavedSettings {
    public String testMode = "Practice";
    public String time = "02:00:00";
    public boolean shuffleQuestion = true;
    public boolean shuffleOption = true;
}
