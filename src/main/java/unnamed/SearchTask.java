/*
 * Runs the search when get is called: every section of the catalogue settings whose subject equals
 * the given one is scanned, and each of its questions that matches the query under the chosen
 * filter is kept, in section and then bank order. The result is an ArrayList, empty when nothing
 * matches.
 */
package unnamed;

import com.gallatec.qualera.QuestionSearchActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.function.Supplier;

/**
 * Searches the chosen subject's question bank off the main thread. The filter label picks the
 * text looked in: "Search Question" the question, "Search Explanation" the explanation,
 * "Search Topic" the topic, and "Search Everywhere" all three. The match ignores case.
 */
public class SearchTask implements Supplier {
    public final QuestionSearchActivity activity;
    public final String subject;
    public final String questionText;
    public final String searchFilter;

    public SearchTask(QuestionSearchActivity activity, String subject, String questionText, String searchFilter) {
        this.activity = activity;
        this.subject = subject;
        this.questionText = questionText;
        this.searchFilter = searchFilter;
    }

    @Override
    public Object get() {
        ArrayList results = new ArrayList();
        // The query is trimmed and lower-cased once, so contains only lower-cases each field; a
        // blank query therefore matches every question whose searched text is not null.
        String query = questionText.trim().toLowerCase(Locale.ROOT);
        for (SectionSettings section : ActionForm.getInstance().settings.sections) {
            // Null sections are skipped, and several sections with the same subject all add their
            // questions.
            if (section == null || !subject.equals(section.subject)) {
                continue;
            }
            for (Object item : section.questions) {
                ExamQuestion question = (ExamQuestion) item;
                if (matches(question, query)) {
                    results.add(question);
                }
            }
        }
        return results;
    }

    public boolean matches(ExamQuestion question, String query) {
        switch (searchFilter) {
            case "Search Question":
                return contains(question.questionText, query);
            case "Search Explanation":
                return contains(question.explanation, query);
            case "Search Topic":
                return contains(question.topic, query);
            // Any label other than the three above, "Search Everywhere" included, searches
            // question, explanation and topic together.
            default:
                return contains(question.questionText, query) || contains(question.explanation, query)
                        || contains(question.topic, query);
        }
    }

    public static boolean contains(String text, String query) {
        // A null field never matches.
        return text != null && text.toLowerCase(Locale.ROOT).contains(query);
    }
}
