package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * What the exam question screen needs from the page that hosts it (ExamPracticeFragment): the
 * running exam, its settings, and the actions the screen's buttons hand on.
 */
public interface QuestionHost {

    FragmentActivity getActivity();

    ExamResult getExam();

    ProfileState getTutorState();

    boolean isTutorEnabled();

    boolean isBookmarkEnabled();

    boolean showsAnswers();

    void openTutor(ExamResult examResult);

    void bookmarkQuestion(ExamQuestion question);

    void openQuestion(ExamQuestion question);

    void saveResult(ExamReport result);

    void exit();

    default ExamResult getSession() {
        return getExam();
    }

    default ProfileState getProfile() {
        return getTutorState();
    }

    default boolean isAiTutorEnabled() {
        return isTutorEnabled();
    }

    /** ExamPracticeFragment offers no error report, so the button stays hidden there. */
    default boolean isReportErrorEnabled() {
        return false;
    }

    default void onReportReady(ExamReport report) {
        saveResult(report);
    }
}
