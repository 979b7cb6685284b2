package unnamed;

import android.view.View;

import com.gallatec.qualera.NoteActivity;
import com.zenvotro.nicev.DrawInputView;

/**
 * The note screen's buttons: 0 back, 1 switches the drawing area between drawing and erasing,
 * 2 adds the drawing to the note, 3 clears the drawing area, 4 empties the whole note.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final NoteActivity activity;
    public final int kind;

    public IndexedClickListener(NoteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                DrawInputView input = activity.drawGroupView.inputView;
                input.setEraserMode(!input.eraserMode);
                activity.drawButton.setText(input.eraserMode ? "Erase" : "Draw");
                break;
            case 2:
                activity.recognizerController.addCurrent();
                break;
            case 3:
                activity.drawGroupView.inputView.clear();
                break;
            default:
                activity.recognizerController.clearAll();
                break;
        }
    }
}
