package unnamed;

/** Readies the AI tutor's instructions before the chat opens. */
public final class PromptUtil {

    private PromptUtil() {
    }

    /** The prompt without the white space around it (the exam prompt ends in a space). */
    public static String prepare(String prompt) {
        return prompt.trim();
    }
}
