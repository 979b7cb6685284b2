package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A page of a screen, made and torn down by code rather than by a fragment: it builds its view,
 * frees what it holds, and takes the materials handed to it.
 */
public abstract class ActivityPage {
    public final Activity activity;

    public ActivityPage(Activity activity) {
        this.activity = activity;
    }

    /** Builds the page's view. */
    public abstract View createView();

    /** Frees what the page holds when it is no longer shown. */
    public abstract void release();

    /** Takes a material: a list page lists it, a viewer page opens it. */
    public abstract void addDownloadItem(TagItem item);
}
