/*
 * Runs one of four deferred UI actions when a result value arrives, picked by the kind fixed at
 * construction. Kind 0 stamps the session's round with report totals and queues it for submission,
 * kind 1 shows a download notification, kind 2 fills a lecture test info view, and any other kind
 * adds a date label to a flex container. The three stored objects and the value are cast to
 * different types per kind, so each kind needs matching arguments or a ClassCastException follows.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvotro.nicev.NiceRoundLabel;
import com.google.android.flexbox.FlexboxLayout;
import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.StudyPlanActivity;
import com.qualera.cqu.LectureTestAttribute;
import com.qualera.db.LectureTestTable;
import com.qualera.db.ResultTable;
import com.qualera.db.RoundTable;
import com.qualera.db.ScoreTable;

import java.util.ArrayList;

import org.joda.time.DateTime;

public final class DeferredUiAction implements ResultListener {
    public final Object primary;
    public final int kind;
    public final Object secondary;
    public final Object tertiary;

    public DeferredUiAction(Object primary, int kind, Object secondary, Object tertiary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        // Kinds above 2, and negative kinds, all take the default branch.
        switch (kind) {
            case 0:
                ExamResultScreen resultScreen = (ExamResultScreen) primary;
                ExamReport examReport = (ExamReport) secondary;
                ResultTable resultTable = (ResultTable) tertiary;
                ScoreTable scoreTable = (ScoreTable) value;
                RoundTable roundTable = resultScreen.session.round;
                // The round's totalScore comes from the report's totalMark, its totalMark from
                // answerMark, and its result id from the saved result table.
                roundTable.totalScore = examReport.totalMark;
                roundTable.totalMark = examReport.answerMark;
                roundTable.totalTimeSpent = examReport.totalTime;
                roundTable.submitDate = NumberUtil.now();
                roundTable.resultId = resultTable.id;
                // Every field is set before the round is queued, so the queued submission carries
                // the totals, date and result id; the host is updated only afterwards.
                RoundTable.enqueueSubmit(roundTable);
                resultScreen.host.update(null);
                return;
            case 1: {
                DownloadTask downloadTask = (DownloadTask) primary;
                Context context = (Context) secondary;
                String str = (String) tertiary;
                DownloadResult downloadResult = (DownloadResult) value;
                // The message prefix depends on downloadResult.success and is combined with the
                // task name by EnumUtil.concat; the same flag goes into the NamedFlag, and the
                // task id and the third-slot string go to the notifier.
                DownloadNotifier.show(context, new NamedFlag(EnumUtil.concat(downloadResult.success ? "Successfully downloaded " : "Download failed when trying to download ", downloadTask.name), downloadResult.success), downloadTask.id, str);
                return;
            }
            case 2: {
                LectureTestInfoView infoView = (LectureTestInfoView) primary;
                LectureTestAttribute attribute = (LectureTestAttribute) secondary;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tertiary;
                LectureTestTable testTable = (LectureTestTable) value;
                String note;
                if (attribute.IsPassMode()) {
                    note = "NOTE: Corrections will not be shown to you if your score is below the pass mark. ";
                } else {
                    note = "NOTE: ";
                }
                if (attribute.EnableChatBot) {
                    note = note.concat("Use the AI Tutor during the test to get help if you get stuck. ");
                }
                // Retake wins; otherwise a null testTable, meaning no stored record, gives the
                // before-the-test warning and a record gives the already-taken message. For
                // example a pass-mode test without retake or chat bot and no record shows the
                // pass-mark note followed by the take-once sentence.
                String noteText = attribute.Retake ? note.concat("You can take this test several times.")
                        : testTable == null
                        ? note.concat("You can take this test only once. Start the test only when you are prepared.")
                        : note.concat("You have already taken this test. This test can be taken only once.");
                infoView.noteView.setText(noteText);
                // Statistics and result cards are built only for a stored record; without one both
                // containers are left untouched.
                if (testTable != null) {
                    ArrayList stats = new ArrayList<>();
                    stats.add(infoView.createStatItem("Attempt Count", "" + testTable.attemptCount));
                    long lastDate = testTable.lastDate;
                    // Units come from integer division and truncate: 90000 seconds is 1500
                    // minutes, 25 hours and 1 day, shown as 1 day ago; 40 days gives 5 weeks ago;
                    // 400 days gives 1 year ago. Weeks cover 28 to 364 days, and a negative
                    // difference, a last date after now, shows Now.
                    long seconds = AppUtils2.nowSeconds() - lastDate;
                    long minutes = seconds / 60L;
                    long hours = minutes / 60L;
                    long days = hours / 24L;
                    long weeks = days / 7L;
                    long years = days / 365L;
                    // Elapsed time since the last attempt, in the largest fitting unit
                    stats.add(infoView.createStatItem("Last Attempt",
                            seconds < 60L ? seconds < 2L ? "Now" : seconds + " secs ago"
                            : minutes < 60L ? minutes == 1L ? "1 min ago" : minutes + " mins ago"
                            : hours < 24L ? hours == 1L ? "1 hr ago" : hours + " hrs ago"
                            : days < 28L ? days == 1L ? "1 day ago" : days + " days ago"
                            : years < 1L ? weeks == 1L ? "1 week ago" : weeks + " weeks ago"
                            : years == 1L ? "1 year ago" : years + " years ago"));
                    AppUiHelper.addWeightedViews(infoView.statsContainer, stats, 1.0F, layoutParams, -2, 0);
                    ArrayList results = new ArrayList<>();
                    // The first-attempt card gets false and the best card true as the third
                    // argument, and only the best card's label carries bestAttemptNumber.
                    results.add(infoView.createResultItem(testTable.firstResult, "First Attempt", false, layoutParams));
                    results.add(infoView.createResultItem(testTable.bestResult,
                            EnumUtil.surround(testTable.bestAttemptNumber, "Best Attempt (#", ")"), true, layoutParams));
                    AppUiHelper.addWeightedViews(infoView.resultsContainer, results, 1.0F, layoutParams, -2, 0);
                }
                return;
            }
            default: {
                ArrayList dateKeys = (ArrayList) primary;
                BaseActivity activity = (StudyPlanActivity) secondary;
                ViewGroup container = (FlexboxLayout) tertiary;
                DateTime date = (DateTime) value;
                // Each call appends one timestamp to the shared list and one label to the
                // container.
                dateKeys.add(Long.valueOf(NumberUtil.toTimestamp(date)));
                int fillColor = ResourceColors.getColor(activity, R.color.colorGrayTheme);
                // 200 density-independent units scaled to pixels, for example 400 px at density
                // 2.0.
                int labelWidth = (int) (AppUtils2.getDensity() * 200.0F);
                int margin = activity.getResources().getDimensionPixelSize(R.dimen.small_padding);
                String dateText = date.toString("MMMM d, yyyy");
                NiceRoundLabel label = new NiceRoundLabel(activity);
                // Gravity 17 is Gravity.CENTER, and text size unit 0 is
                // TypedValue.COMPLEX_UNIT_PX, which fits because getDimension already returns
                // pixels, so the size is not scaled twice.
                label.setGravity(17);
                label.setTextSize(0, activity.getResources().getDimension(R.dimen.main_text_size));
                label.setText(dateText);
                label.setFillColor(fillColor);
                label.setTextColor(ResourceColors.getColor(activity, R.color.main_text_color));
                int padding = activity.getResources().getDimensionPixelSize(R.dimen.small_padding);
                int labelHeight = activity.getResources().getDimensionPixelSize(R.dimen.edit_view_height);
                label.setPadding(padding, padding, padding, padding);
                label.setLayoutParams(new LinearLayout.LayoutParams(labelWidth, labelHeight));
                LinearLayout.LayoutParams labelParams = (LinearLayout.LayoutParams) label.getLayoutParams();
                // The size is carried into a FlexItemParams with small_padding margins on every
                // side, and addView applies those params to the label in place of the LinearLayout
                // ones set just above.
                ViewGroup.MarginLayoutParams params = new FlexItemParams(labelParams.width, labelParams.height);
                params.setMargins(margin, margin, margin, margin);
                container.addView(label, params);
                return;
            }
        }
    }
}
