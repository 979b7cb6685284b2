package unnamed;

import com.gallatec.qualera.SchoolAdviserActivity;

import java.util.LinkedHashMap;
import java.util.function.Consumer;

/**
 * Takes the result of a background task back to where it is used, by kind: 2 the fetched sync
 * session data, 7 a finished download, 16 the school adviser's data, 17 one school's results.
 */
public final class TaskCallback implements Consumer {
    public final Object target;
    public final int kind;

    public TaskCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        switch (kind) {
            case 2:
                ((SyncCallback) target).onFetched(result);
                return;
            case 7:
                ((DownloadViewModel) ((ModuleAdapter) target).target).onDownloaded(result);
                return;
            case 16: {
                SchoolAdviserActivity activity = (SchoolAdviserActivity) target;
                activity.cachedResults = (LinkedHashMap) result;
                // The first page's course spinner can now list the loaded courses.
                activity.pagerAdapter.showSubjects();
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }
                return;
            }
            default:
                ((SchoolResultHandler) target).handle(result);
                return;
        }
    }
}
