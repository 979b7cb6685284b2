/*
 * Moves the exam screen to one question when its number tile is tapped. onClick writes the tile's
 * subject and index into the session, syncs the subject tab, redraws the grid and then closes the
 * quick view.
 */
package unnamed;

import android.view.View;

/**
 * A question-number tile of the quick view: goes to that question and closes the quick view.
 */
public final class NumberClickListener implements View.OnClickListener {
    public final QuickViewState state;
    public final QuestionNumberButton button;
    public final String subject;
    public final int index;

    public NumberClickListener(QuickViewState state, QuestionNumberButton button, String subject, int index) {
        this.state = state;
        this.button = button;
        this.subject = subject;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The dispatcher's target must be a QuestionScreen, or the cast throws.
        QuestionScreen screen = (QuestionScreen) state.dispatcher.target;
        ExamResult session = screen.host.getSession();
        session.currentSubject = subject;
        session.getCurrentSection().currentIndex = index;
        int tab = session.subjects.indexOf(subject);
        // A subject missing from session.subjects leaves the tab bar where it is, though the
        // session has already moved.
        if (tab >= 0) {
            screen.subjectTabs.setCurrentTabIndex(tab);
        }
        screen.rebuildGrid();
        // With no callback, the question changes but nothing is dismissed.
        if (state.callback != null) {
            state.callback.dismiss();
        }
    }
}
