package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.qualera.db.AppDB;

/**
 * The notification inbox's state: the rows of notify_table, newest first, re-read whenever the
 * table changes.
 */
public class NotificationViewModel extends ViewModel {
    public final LiveData notifications = AppDB.getDatabase().notifyDao().observeNotifications();
}
