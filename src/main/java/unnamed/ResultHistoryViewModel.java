package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.qualera.db.AppDB;

/**
 * The result history's state: every row of result_table, re-read whenever the table changes.
 */
public class ResultHistoryViewModel extends ViewModel {
    public final LiveData results = AppDB.getDatabase().resultDao().observeAll();
}
