package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reacts to a tab or list position being picked. Kind 3: the exam screen switches to that
 * subject. Kind 11: a classroom page scrolls its list to that item. Kind 15: the exam list picks
 * that exam.
 */
public class TabSelectListener {
    public final Object target;
    public final int kind;

    public TabSelectListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onTabSelected(int position) {
        switch (kind) {
            case 3: {
                QuestionScreen screen = (QuestionScreen) target;
                ExamResult session = screen.host.getSession();
                session.currentSubject = ((TabEntry) screen.subjectTabs.getItems().get(position)).title;
                screen.rebuildGrid();
                return;
            }
            case 11: {
                ClassroomTabPage page = (ClassroomTabPage) target;
                ((RecyclerView) page.contentView).smoothScrollToPosition(position);
                return;
            }
            default: {
                ExamSelectionFragment fragment = (ExamSelectionFragment) target;
                fragment.activity.selectItem((ExamItem) fragment.activity.choices.get(position));
                return;
            }
        }
    }
}
