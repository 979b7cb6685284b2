/*
 * Routes a dialog button press to one of three actions chosen by kind, casting target to the type
 * that kind expects. which, the index of the pressed item, matters only in the default branch.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.gallatec.qualera.ChallengeScoreboardActivity;
import com.gallatec.qualera.LiteratureContentActivity;
import com.gallatec.qualera.ProActActivity;

/**
 * Dialog buttons. Kind 0: the scoreboard downloads its scores again. Kind 4: the fame game's
 * "Activate" opens product activation. Kind 7: the picked book opens in place of the current one.
 */
public class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                ((ChallengeScoreboardActivity) target).loadScores();
                return;
            // Starts product activation from the fragment's context and leaves the fragment in
            // place underneath.
            case 4: {
                GameFragment fragment = (GameFragment) target;
                fragment.startActivity(new Intent(fragment.requireContext(), ProActActivity.class));
                return;
            }
            // Every kind other than 0 and 4 lands here, so target must be a
            // LiteratureContentActivity. which picks the book by position, so the dialog's items
            // must follow getBookNames' order; finish drops the current book screen so Back does
            // not return to it.
            default: {
                LiteratureContentActivity activity = (LiteratureContentActivity) target;
                Intent intent = new Intent(activity, LiteratureContentActivity.class);
                intent.putExtra("name", activity.bookStore.getBookNames()[which]);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
        }
    }
}
