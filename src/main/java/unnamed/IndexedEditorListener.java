package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.gallatec.qualera.QuestionSearchActivity;

/**
 * An editor action listener. Kind 1: the search action (or Enter) of the search screen's question
 * box starts the search.
 */
public final class IndexedEditorListener implements TextView.OnEditorActionListener {
    public final Object owner;
    public final int kind;

    public IndexedEditorListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        QuestionSearchActivity.performSearch((QuestionSearchActivity) owner);
        return true;
    }
}
