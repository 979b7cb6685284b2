package unnamed;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.SelectExamActivity;
import com.qualera.db.AppDB;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * action 0 goes back, 1 toggles between next round and pause, any other value shares the current
 * frame as an image. Built for a SelectSubjectFragment instead, action 0 opens its subject picker
 * and action 1 starts the test;
 * built with an action alone, it is the dialog button that deletes every notification (action 5).
 */
public final class ActionClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final int action;
    public final SharePreviewFragment owner;
    public final SelectSubjectFragment subjectFragment;

    public ActionClickListener(final SharePreviewFragment owner, final int action) {
        this.action = action;
        this.owner = owner;
        this.subjectFragment = null;
    }

    public ActionClickListener(final SelectSubjectFragment subjectFragment, final int action) {
        this.action = action;
        this.owner = null;
        this.subjectFragment = subjectFragment;
    }

    public ActionClickListener(final int action) {
        this.action = action;
        this.owner = null;
        this.subjectFragment = null;
    }

    /**
     * Start: each chosen subject is drawn from the exam's paper of that subject: the questions of
     * the chosen year (every year for RANDOM, the entry after the years) and topics, as many as
     * chosen, picked at random when questions are shuffled, their options shuffled when chosen.
     * The test becomes the exam being taken, and the exam page replaces the subject page; back
     * returns to it.
     */
    private static void startTest(final SelectSubjectFragment fragment) {
        final SelectExamActivity activity = fragment.activity;
        final ExamItem item = activity.getSelectedItem();
        final ExamContent content = ContentManager.getInstance().find(item.examName);
        final ArrayList sections = new ArrayList();
        for (SubjectSelection subject : fragment.selectedSubjects) {
            final SubjectInfo info = item.catalog.getSubject(subject.code);
            final SubjectPaper paper = content.objective.get(subject.code);
            paper.season = subject.yearIndex < info.years.length ? info.years[subject.yearIndex] : "RANDOM";
            paper.picked = new ArrayList<>();
            final List ids = paper.questionIds(subject.topics);
            if (fragment.shuffleQuestion) {
                Collections.shuffle(ids);
            }
            final Element document = paper.buildDocument(ids.subList(0, Math.min(info.questionCounts[subject.questionIndex], ids.size())));
            sections.add(new ExamSection(paper, document, fragment.shuffleQuestion, fragment.shuffleOption, true, true));
        }
        // The duration reads as hours:minutes:seconds ("02:00:00").
        final String[] parts = fragment.time.split(":");
        final int seconds = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
        activity.selectionViewModel.selection.value = new ExamResult(sections, seconds, fragment.testMode, item.examName, 0);
        final FragmentTransactionCompat transaction = new FragmentTransactionCompat(activity.getFragmentManagerCompat());
        transaction.transition = 4099;
        transaction.replace(R.id.fragmentView, new ExamPracticeFragment(), "ExamPractice");
        transaction.addToBackStack(null);
        transaction.commit(false);
    }

    /**
     * Deletes every stored notification off the main thread; the notification list follows the
     * table.
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        TaskRunner.execute(() -> {
            AppDB.getDatabase().notifyDao().deleteAll();
            return null;
        }, null);
    }

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final SharePreviewFragment owner = this.owner;
        if (subjectFragment != null) {
            if (action == 1) {
                startTest(subjectFragment);
                return;
            }
            // The picked subjects replace the subject cards, each with its catalogue defaults.
            final SelectSubjectFragment fragment = subjectFragment;
            final ArrayList current = new ArrayList();
            for (SubjectSelection selection : fragment.selectedSubjects) {
                current.add(selection.code);
            }
            final SelectionDialog dialog = new SelectionDialog(fragment.activity, "Select Subject",
                    fragment.activity.getSelectedItem().catalog.getSubjectNames(), fragment::populateSubjects);
            dialog.selectedItems = current;
            dialog.itemName = "Subject";
            dialog.minSelection = 1;
            dialog.multiSelect = true;
            dialog.show();
            return;
        }
        switch (action) {
            default:
                final ArrayList nodes = ((SvgNode)((UserDataForm)owner.previewHolder.holder.userData).tertiary).findByClassNames(owner.frameManager.current());
                final Bitmap bitmap = SvgRenderer.renderToBitmap(1600, 2000, ColorFormat.parseColor(-16777216, "#f5f5f5"), null, nodes);
                String subject = "";
                // the subject is added only when the selected item id is above 0; otherwise the
                // caption starts with an empty subject
                if (owner.subjectSpinner.getSelectedItemId() > 0L) {
                    subject = owner.subjectSpinner.getSelectedItem().toString();
                }
                ShareUtils.shareImage(owner.getContext(), bitmap, AppConfig.appendWithSeparator(subject, "\n_________\n").append(AppConfig.replacePlaceholders("Generated By [ProductName]. You can download this app at [DownloadLink].")).toString());
                break;
            case 1:
                roundControl: {
                    // text equal to "next", in any case, starts a new round with 30 remaining and
                    // the round count raised by one; any other text pauses
                    if (owner.actionButton.getText().toString().equalsIgnoreCase("next")) {
                        final TimerController timer = owner.timer;
                        timer.paused = false;
                        timer.countdown.cancel();
                        timer.remaining = 30;
                        ++timer.round;
                        owner.timer.playSound(owner.getContext(), "sound/game_on.mp3");
                        owner.startRound();
                        break roundControl;
                    }
                    owner.pauseRound();
                }
                // 8 is View.GONE
                owner.actionButton.setVisibility(8);
                owner.animateTo(owner.frameManager.current(), 300, 0.98f);
                break;
            case 0:
                owner.goBack();
                break;
        }
    }
}
