/*
 * Looks up the title, description, duration and done checkbox of one task row once, so
 * StudyTaskAdapter.bind can fill them on each bind without searching the row again.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gallatec.examguide.ncee.R;

/**
 * The views of one task row (lecture_study_plan_adapter).
 */
public class StudyTaskHolder {
    public final StudyTaskAdapter adapter;
    public final ViewGroup view;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView durationView;
    public final CheckBox doneBox;

    /**
     * findViewById returns null for an id missing from the row layout, and bind would then fail on
     * it.
     */
    public StudyTaskHolder(StudyTaskAdapter adapter, ViewGroup view) {
        this.adapter = adapter;
        this.view = view;
        this.titleView = view.findViewById(R.id.task_title);
        this.descriptionView = view.findViewById(R.id.task_description);
        this.durationView = view.findViewById(R.id.task_duration);
        this.doneBox = view.findViewById(R.id.task_done);
    }
}
