/*
 * Shows exam practice questions inside a SelectExamActivity and answers the pager's QuestionHost
 * callbacks: opening the AI tutor, bookmarking, opening a question and saving results. The current
 * exam is read from the activity's selection view model. When that selection is null, onCreateView
 * exits and returns an empty layout, and onViewCreated does nothing. Later steps read activity
 * without a null check, so onAttach must receive a SelectExamActivity. onViewCreated loads Exam
 * Practice scores for all subjects and then resumes the pager.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gallatec.qualera.SelectExamActivity;
import com.qualera.db.BookmarkTable;
import com.qualera.db.ResultTable;
import com.qualera.db.ScoreTable;
import com.qualera.db.UserTable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * This fragment hosts the component that displays the pager that holds exam practice content.
 */
public class ExamPracticeFragment extends OwnerComponent implements QuestionHost {
    /**
     * Set only in onAttach, and only when the host is a SelectExamActivity.
     */
    public SelectExamActivity activity;

    /**
     * Stays null when the view was created without a selection; onDestroyView checks for that
     * case.
     */
    public QuestionScreen pagerView;
    public ProfileState tutorState;
    public ScoreTable scoreTable = new ScoreTable(0);
    /**
     * Becomes true in exit().
     */
    public boolean emptyStateShown = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof SelectExamActivity) {
            activity = (SelectExamActivity) context;
        }else ObjectCleaner.rejectHost(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ExamPracticeFragment fragment = this;
        // With no exam selected, the fragment leaves through the back-press callback and returns a
        // placeholder view, so no pager or tutor state is built.
        if(activity.selectionViewModel.selection.value == null) {
            exit();
            return new LinearLayout(getContext()); // create dummy layout
        }
        tutorState = new ProfileState();
        pagerView = new QuestionScreen(fragment, inflater, container);
        pagerView.setTabBarVisible(true);
        return pagerView.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if(pagerView != null) {
            pagerView.release();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        activity.updateToolbar("", "", false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Same guard as in onCreateView; without it, pagerView would be null on the next steps.
        if(activity.selectionViewModel.selection.value == null) {
            return;
        }
        ScoreTable.loadByTagAndSubject(
                "Exam Practice",
                "__ALL__",
                new ScoresLoadedCallback(this, 0)
        );
        pagerView.onResume();
    }

    /*
     * Opens the AI tutor for the current question once the practice has been submitted.
     */
    @Override
    public final void openTutor(ExamResult examResult) {
        // Only PRACTICE mode or review mode may open the tutor; for example, a MOCK exam that is
        // not in review returns here.
        if (!examResult.mode.equalsIgnoreCase("PRACTICE") && !examResult.isReviewMode()) return;
        // In practice mode the tutor is held back until submission, and the user gets a message
        // dialog instead.
        if(examResult.mode.equalsIgnoreCase("PRACTICE") && !examResult.submitted) {
            AppUiHelper.showMessage(getContext(), "AI Tutoring is not allowed until after submission.", "AI Tutor");
            return;
        }

        String questionId = examResult.getCurrentSection().getQuestion().id;
        String question = examResult.getCurrentSection().getQuestion().getText();
        String subjectTitle = examResult.currentSubject;
        String userName = UserTable.getInstance().name;

        // The template's placeholders take the tutor name as {0}, the user's name as {1}, the
        // question text as {2} and the subject title as {3}.
        String context = MessageFormat.format(
                "Your name is {0}. \n" +
                        "You are a personal tutor to a learner whose name is {1}. The learner is practicing some questions " +
                        "in preparation for an exam. The question is in triple backticks as follows: ```{2}```. " +
                        "The learner has submitted and has seen the correct answer.\n" +
                        "The subject of the quiz is {3}. \n" +
                        "Your task is strictly to assist the learner understand the question and answer in a fun way. " +
                        "Perform the following task:\n" +
                        "1. Analyse and understand the question.\n" +
                        "2. Figure out the steps to solving the question.\n" +
                        "3. Understand what the learner is asking you.\n" +
                        "4. Correctly respond to the learner as long as it is relevant to the question.\n" +
                        "5. If the request of the learner is not relevant, tell them to focus on topics related to the question.\n" +
                        "You should try to address the learner by their name when necessary. ",
                AppConfig.tutorName, userName, question, subjectTitle);
        // For the ncee exam body, a line about the learner's age is appended before
        // PromptUtil.prepare runs.
        context = PromptUtil.prepare(AppConfig.examBody.equalsIgnoreCase("ncee") ?
                ExamTypeParser.append(context, "\nNote that the learner is a kid whose age is between 7 and 11.") : context
        );

        NumberFormatter.startTutor((IntentUtil) getActivity(), questionId, "Exam Practice", context);
    }

    /*
     * Saves the question as a bookmark.
     */
    @Override
    public final void bookmarkQuestion(ExamQuestion question) {
        BookmarkTable bookmarkTable = new BookmarkTable();
        bookmarkTable.contentName = activity.getSelectedItem().examName;
        // Objective or Theory comes from the question's objective flag, the same mapping that
        // openQuestion uses.
        String examType = !question.objective ? "Theory" : "Objective";
        bookmarkTable.examType = examType;
        bookmarkTable.questionID = question.id;
        bookmarkTable.questionNo = String.valueOf(question.number);
        bookmarkTable.season = question.season;
        bookmarkTable.subject = question.subject;
        bookmarkTable.hash = bookmarkTable.computeHash();
        bookmarkTable.entryDate = NumberUtil.currentDate();
        // Runs with the question once the insert finishes, through the CallbackAdapter below.
        DeferredTask onSaved = new DeferredTask(this, 12, question);

        List<BookmarkTable> list = new ArrayList<>();
        list.add(bookmarkTable);

        // The insert task takes a list, which here holds the one new bookmark.
        TaskRunner.run(
                new BookmarkInsertTask(0, list),
                new CallbackAdapter(onSaved, 7)
        );
    }

    @Override
    public final void openQuestion(ExamQuestion question) {
        String examType = !question.objective ? "Theory" : "Objective";
        CoreUtil.open(getContext(), examType,
                question.subject, question.season, question.number
        );
    }

    /*
     * Stores the result; its type follows the first question of the report.
     */
    @Override
    public final void saveResult(ExamReport result) {
        // The type is taken from the record of the first section name. This throws when
        // sectionNames is empty or that name has no record.
        ResultTable.save(result,
                ((SubjectRecord) result.sections.get(result.sectionNames.get(0))).objective ? "Objective" : "Theory",
                result.examMode, new ResultSavedCallback(this, 12, result));
    }

    @Override
    public final boolean showsAnswers() {
        // Answers are hidden only in MOCK mode; the cast throws if the selection is not an
        // ExamResult.
        return !((ExamResult) activity.selectionViewModel.selection.value).mode.equalsIgnoreCase("MOCK");
    }

    @Override
    public final boolean isTutorEnabled() {
        return true;
    }

    @Override
    public final boolean isBookmarkEnabled() {
        return true;
    }

    @Override
    public final ProfileState getTutorState() {
        return tutorState;
    }

    @Override
    public final ExamResult getExam() {
        return (ExamResult) activity.selectionViewModel.selection.value;
    }

    @Override
    public final void exit(){
        // Marks the empty state first, then lets the activity's back-press callback navigate away.
        emptyStateShown = true;
        activity.backPressedCallback.handleOnBackPressed();
    }
}
