package unnamed;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The views of one subject card in SelectSubjectFragment and the selection they edit.
 */
public class SubjectRowHolder {
    public Context context;
    public SubjectInfo subject;
    public SubjectSelection selection;
    public Object view;
    public Object yearSpinner;
    public Object questionSpinner;
    public Object topicValue;
    // The year labels the year spinner shows.
    public Object topicOptions;

    /**
     * Keeps the chosen topics in the selection and shows them on the card: "All Topics" when every
     * topic is chosen, otherwise the count and the names.
     */
    public final void selectTopics(List topics) {
        selection.topics = new ArrayList<>(topics);
        String text;
        if (subject.topics != null && topics.size() >= subject.topics.length) {
            text = "All Topics";
        } else {
            text = topics.size() + " Topic(s): " + android.text.TextUtils.join(", ", topics);
        }
        ((TextView) topicValue).setText(text);
    }
}
