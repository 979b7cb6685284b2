package unnamed;

import android.content.DialogInterface;

import com.qualera.db.AppDB;

/**
 * A dialog button's action. Kind 6: deletes every saved result; the history list follows the
 * table.
 */
public final class ActionListener implements DialogInterface.OnClickListener {
    public final int kind;

    public ActionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TaskRunner.executor.execute(() -> AppDB.getDatabase().resultDao().deleteAll());
    }
}
