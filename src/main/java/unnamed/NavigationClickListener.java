package unnamed;

import android.text.Html;
import android.view.View;

/**
 * The exam screen's bottom buttons. Kind 0: reads the question aloud. Kind 1: previous question.
 * Kind 2: next question. Kind 3: submit (or show/hide answers in a review, or the result once
 * submitted). Kind 4: opens the quick view of question numbers.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final QuestionScreen screen;
    public final int kind;

    public NavigationClickListener(QuestionScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ExamResult session = screen.host.getSession();
        switch (kind) {
            case 0: {
                ExamQuestion question = session.getCurrentSection().getCurrentQuestion();
                StringBuilder text = new StringBuilder(Html.fromHtml(question.questionText).toString());
                for (int i = 0; i < question.optionCount; i++) {
                    text.append("\n").append((char) ('A' + i)).append(". ").append(Html.fromHtml(question.options[i]).toString());
                }
                AppUtils2.speakText(text.toString(), null);
                return;
            }
            case 1: {
                SectionData section = session.getCurrentSection();
                if (section.currentIndex > 0) {
                    section.currentIndex--;
                } else {
                    // The first question of a subject goes back to the last one of the subject before.
                    int subject = session.subjects.indexOf(session.currentSubject);
                    if (subject <= 0) {
                        return;
                    }
                    session.currentSubject = (String) session.subjects.get(subject - 1);
                    SectionData previous = session.getCurrentSection();
                    previous.currentIndex = previous.questions.size() - 1;
                }
                showCurrent(session);
                return;
            }
            case 2: {
                SectionData section = session.getCurrentSection();
                if (section.currentIndex < section.questions.size() - 1) {
                    section.currentIndex++;
                } else {
                    // The last question of a subject goes on to the first one of the next subject.
                    int subject = session.subjects.indexOf(session.currentSubject);
                    if (subject >= session.subjects.size() - 1) {
                        return;
                    }
                    session.currentSubject = (String) session.subjects.get(subject + 1);
                    session.getCurrentSection().currentIndex = 0;
                }
                showCurrent(session);
                return;
            }
            case 3:
                screen.onSubmitClick();
                return;
            default: {
                QuickViewState quickView = screen.quickViewPanel;
                if (quickView.rootView.getParent() != null) {
                    ((android.view.ViewGroup) quickView.rootView.getParent()).removeView(quickView.rootView);
                }
                quickView.callback = AppUiHelper.showScaledBottomSheet(screen.host.getActivity(), quickView.rootView, 0.6);
            }
        }
    }

    private void showCurrent(ExamResult session) {
        int tab = session.subjects.indexOf(session.currentSubject);
        if (tab >= 0) {
            screen.subjectTabs.setCurrentTabIndex(tab);
        }
        screen.rebuildGrid();
    }
}
