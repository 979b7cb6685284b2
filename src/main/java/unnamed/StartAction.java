/*
 * Handles the home screen's menu taps by kind. Most kinds start a screen through open. Kinds 6 and
 * 10 first show a list dialog through choose, which maps the picked row to a screen. Kind 12
 * builds a dialog holding a one-row RecyclerView of labs. The same object is also a Runnable whose
 * run starts a background upload of the user's data. Both paths use the StartActivity given at
 * construction as their context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.qualera.AnalysisActivity;
import com.gallatec.qualera.BookmarkActivity;
import com.gallatec.qualera.ChallengeActivity;
import com.gallatec.qualera.ClassroomActivity;
import com.gallatec.qualera.ExaminerActivity;
import com.gallatec.qualera.GameFameSelectActivity;
import com.gallatec.qualera.GameMapSelectActivity;
import com.gallatec.qualera.GameMillionSelectActivity;
import com.gallatec.qualera.LeaderboardActivity;
import com.gallatec.qualera.LiteratureActivity;
import com.gallatec.qualera.NoteActivity;
import com.gallatec.qualera.QuestionSearchActivity;
import com.gallatec.qualera.RecommendCoursesActivity;
import com.gallatec.qualera.ResultHistoryActivity;
import com.gallatec.qualera.SchoolAdviserActivity;
import com.gallatec.qualera.SelectExamActivity;
import com.gallatec.qualera.StartActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The home screen's menu cards. Kinds 0 to 13 open the card's screen: 0 classroom, 1 examiners'
 * report, 2 science note, 3 question search, 4 result history, 5 performance analysis, 6 the
 * game chooser, 7 challenge, 8 leaderboard, 9 literature, 10 the career chooser, 11 bookmarks,
 * 12 the virtual lab list, 13 exam practice. Kind 14 is posted, not clicked: it uploads the user's
 * results to the guardian portal in the background.
 */
public final class StartAction implements View.OnClickListener, Runnable {
    public final StartActivity activity;
    public final int kind;

    public StartAction(StartActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Each case returns right after its action, so exactly one screen or dialog comes from a
        // tap.
        switch (kind) {
            case 0:
                open(ClassroomActivity.class);
                return;
            case 1:
                open(ExaminerActivity.class);
                return;
            case 2:
                open(NoteActivity.class);
                return;
            case 3:
                open(QuestionSearchActivity.class);
                return;
            case 4:
                open(ResultHistoryActivity.class);
                return;
            case 5:
                open(AnalysisActivity.class);
                return;
            case 6:
                // The row titles and the classes are parallel arrays: row i opens targets[i], so
                // both arrays must keep the same order and length.
                choose(activity.getString(com.gallatec.examguide.ncee.R.string.educatioal_game_title),
                        new String[]{"Millionaire", "60 Seconds of Fame", "Map Game"},
                        new Class[]{GameMillionSelectActivity.class, GameFameSelectActivity.class, GameMapSelectActivity.class});
                return;
            case 7:
                open(ChallengeActivity.class);
                return;
            case 8:
                open(LeaderboardActivity.class);
                return;
            case 9:
                open(LiteratureActivity.class);
                return;
            case 10:
                choose(activity.getString(com.gallatec.examguide.ncee.R.string.career_and_institutions),
                        new String[]{"Institutions And Requirements", "Course Recommendation"},
                        new Class[]{SchoolAdviserActivity.class, RecommendCoursesActivity.class});
                return;
            case 11:
                open(BookmarkActivity.class);
                return;
            case 12: {
                // The lab list (ContentAdapter's lab rows); a lab runs in the companion science app.
                ContentAdapter labs = new ContentAdapter(1);
                // The list is built fresh on each tap and holds a single lab item.
                labs.items = new ArrayList(Arrays.asList(new PhysicsItem()));
                RecyclerView list = new RecyclerView(activity);
                list.setLayoutManager(new LinearLayoutManager(activity));
                list.setAdapter(labs);
                // The RecyclerView is the dialog's whole content, so the dialog shows no item list
                // of its own, only the title and the Close button.
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.setTitle(com.gallatec.examguide.ncee.R.string.virtual_labs);
                builder.setView(list);
                builder.setNegativeButton("Close", null);
                builder.show();
                return;
            }
            // Every kind not listed above, including 13 and any value past 14, opens exam
            // selection.
            default:
                open(SelectExamActivity.class);
                return;
        }
    }

    /** Kind 14: the saved guardian codes (read by the upload form itself) get the user's results, quietly. */
    @Override
    public void run() {
        new UserDataForm(12).uploadUserData(activity, true);
    }

    /**
     * Starts the target screen with an explicit Intent from the home activity, on top of it in the
     * back stack.
     */
    public void open(Class target) {
        activity.startActivity(new Intent(activity, target));
    }

    /**
     * Builds a fresh list dialog on each call, so nothing is kept between taps.
     */
    public void choose(String title, String[] names, final Class[] targets) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setTitle(title);
        // which is the tapped row's index. For example, picking "Map Game" (row 2) opens
        // GameMapSelectActivity, and picking "Course Recommendation" (row 1) opens
        // RecommendCoursesActivity.
        builder.setItems(names, (dialog, which) -> open(targets[which]));
        // Cancel has no action of its own.
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }
}
