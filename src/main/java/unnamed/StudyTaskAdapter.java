package unnamed;

import java.util.ArrayList;

/**
 * Binds the selected day's tasks to their rows. On an editable day (today or later) a task can be
 * ticked done, and the plan is saved at once; onChanged then tells the screen.
 */
public class StudyTaskAdapter {
    public final int kind;
    public Object items = new ArrayList();
    public boolean editable = false;
    public Runnable onChanged;

    public StudyTaskAdapter(int kind) {
        this.kind = kind;
    }

    public final void bind(StudyTaskHolder holder, int index) {
        final StudyTask task = (StudyTask) ((ArrayList) items).get(index);
        holder.titleView.setText(task.title);
        holder.descriptionView.setText(task.note.length() > 0 ? task.description + "\n" + task.note : task.description);
        holder.durationView.setText(NumberUtil.formatDuration(task.minutes * 60));
        holder.doneBox.setOnCheckedChangeListener(null);
        holder.doneBox.setChecked(task.completed);
        holder.doneBox.setEnabled(editable);
        holder.doneBox.setOnCheckedChangeListener((button, checked) -> {
            task.completed = checked;
            if (task.plan != null) {
                task.plan.save();
            }
            if (onChanged != null) {
                onChanged.run();
            }
        });
    }

    /** The items were changed; the screen rebuilds the rows itself, so there is nothing to redraw. */
    public final void notifyChanged() {
    }
}
