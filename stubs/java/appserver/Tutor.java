// Stand-in for the AI tutor's language model, which is not part of this project: a plain reply built from the learner's message and the question, that says it is one.
package appserver;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

final class Tutor {

    private Tutor() {
    }

    /** Words of at least four letters that the message and the question share. */
    static Set<String> sharedWords(String message, String question) {
        Set<String> shared = new LinkedHashSet<>();
        String lowerQuestion = " " + question.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ") + " ";
        for (String word : message.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (word.length() >= 4 && lowerQuestion.contains(" " + word + " ")) {
                shared.add(word);
            }
        }
        return shared;
    }

    /**
     * The question is the text in triple backticks of the app's tutor instructions, else the whole
     * context. A word limit above zero shortens the reply to that many words.
     */
    static String reply(String message, String context, int wordLimit) {
        int open = context.indexOf("```");
        int close = open < 0 ? -1 : context.indexOf("```", open + 3);
        String question = close > open && open >= 0 ? context.substring(open + 3, close).trim() : context.trim();
        StringBuilder reply = new StringBuilder("(Stand-in tutor: no language model runs on this server, so this reply only puts your message beside the question.) ");
        reply.append("You asked: \"").append(message).append("\".");
        if (question.isEmpty()) {
            reply.append(" No question is open, so ask about a question from a practice paper or a lecture.");
        } else {
            reply.append(" The question is: \"").append(question.length() > 300 ? question.substring(0, 300) + "..." : question).append("\".");
            Set<String> shared = sharedWords(message, question);
            if (!shared.isEmpty()) {
                reply.append(" Your message and the question share: ").append(String.join(", ", shared)).append('.');
            }
            reply.append(" Read the question again with your own words in mind, and work through each step.");
        }
        String[] words = reply.toString().split("\\s+");
        if (wordLimit > 0 && words.length > wordLimit) {
            return String.join(" ", java.util.Arrays.copyOf(words, wordLimit)) + " ...";
        }
        return reply.toString();
    }

    static int words(String text) {
        String trimmed = text.trim();
        return trimmed.isEmpty() ? 0 : trimmed.split("\\s+").length;
    }
}
