package unnamed;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gallatec.qualera.StudyPlanActivity;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * The Create button of the study plan form: spreads the chosen subjects over the checked days of
 * week between the start and end dates (kept in the boxes' tags as milliseconds), leaving out the
 * holidays, then saves the plan and shows it. An end before the start gives a message instead.
 */
public final class StudyPlanCreator implements DialogInterface.OnClickListener {
    public final TaggedHolder holder;
    public final TextView startBox;
    public final TextView endBox;
    public final ArrayList dayBoxes;
    public final String[] days;
    public final List courses;
    public final ArrayList holidays;
    public final StudyPlanActivity parent;
    public final AnswerSubmitter submitter;

    public StudyPlanCreator(TaggedHolder holder, TextView startBox, TextView endBox, ArrayList dayBoxes, String[] days, List courses, ArrayList holidays, StudyPlanActivity parent, AnswerSubmitter submitter) {
        this.holder = holder;
        this.startBox = startBox;
        this.endBox = endBox;
        this.dayBoxes = dayBoxes;
        this.days = days;
        this.courses = courses;
        this.holidays = holidays;
        this.parent = parent;
        this.submitter = submitter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LocalDate start = new LocalDate(((Long) startBox.getTag()).longValue());
        LocalDate end = new LocalDate(((Long) endBox.getTag()).longValue());
        if (end.isBefore(start)) {
            DialogFactory.showMessageDialog(parent, "The end date must not be before the start date.", "Create Study Plan");
            return;
        }
        // dayBoxes follows days, Monday first, so box i stands for day of week i + 1.
        ArrayList<Integer> studyDays = new ArrayList<>();
        for (int i = 0; i < dayBoxes.size(); i++) {
            if (((CheckBox) dayBoxes.get(i)).isChecked()) {
                studyDays.add(i + 1);
            }
        }
        if (studyDays.isEmpty()) {
            DialogFactory.showMessageDialog(parent, "Select at least one study day.", "Create Study Plan");
            return;
        }
        StudyPlan plan = StudyPlan.create(start, end, studyDays, courses, holidays, (SubjectCatalog) holder.primary);
        plan.save();
        parent.loadStudyPlan(plan);
    }
}
