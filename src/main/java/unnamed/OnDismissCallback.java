package unnamed;

import androidx.lifecycle.Lifecycle;

import com.zenvotro.nicev.NicePdfViewer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * A merged callback: the constructor sets kind, and each method serves the kinds that use it.
 * 0 deletes a file tree in the background; 1 shows the topics a search kept; 2 hears that the
 * token purchase sheet was dismissed; 10 drags the scroll bar of a NicePdfViewer, and as a
 * Runnable is a ProcessLifecycle's delayed pause; 18 ends a sync session when its download has
 * been imported.
 */
public final class OnDismissCallback implements Supplier, Consumer, GestureListener, DismissCallback, Runnable {

    public final Object target;
    public final int kind;

    public OnDismissCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 0: deletes the file, or the folder with everything in it; true when all is gone.
     */
    @Override
    public Object get() {
        return deleteTree((File) target);
    }

    public static boolean deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteTree(child);
        }
        return file.delete();
    }

    @Override
    public void accept(Object result) {
        switch (kind) {
            case 1: {
                // The topics the search kept replace the list shown.
                LectureMaterialFragment fragment = (LectureMaterialFragment) target;
                TagList adapter = fragment.topicAdapter;
                adapter.topics = new ArrayList<>((List) result);
                adapter.d();
                return;
            }
            default: {
                // The import hands back the downloaded file, or null when the download failed.
                SyncSession session = (SyncSession) ((ModuleAdapter) target).target;
                if (result == null) {
                    session.errorMessage = "Download failed";
                    session.finish(true);
                } else {
                    session.finish(false);
                }
                return;
            }
        }
    }

    /**
     * Kind 2: the purchase sheet closed, so the account views show the current tokens.
     */
    @Override
    public void onDismiss() {
        ((TokenPurchaseController) target).refreshAccountViews();
    }

    /**
     * Kind 10 as a ProcessLifecycle's delayed pause: sends ON_PAUSE once, if no activity was
     * resumed again in the meantime.
     */
    @Override
    public void run() {
        ProcessLifecycle owner = (ProcessLifecycle) target;
        if (owner.resumedCount == 0) {
            owner.pauseSent = true;
            owner.registry.handleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    @Override
    public void onTap(float x, float y) {
    }

    @Override
    public void onDoubleTap(float x, float y) {
    }

    @Override
    public void onLongPress(float x, float y) {
    }

    /**
     * Kind 10 (NicePdfViewer): dragging the bar by a share of its travel scrolls the pages by the
     * same share of the content height, the other way: a drag down moves the pages up.
     */
    @Override
    public void onScroll(float distanceX, float distanceY) {
        NicePdfViewer viewer = (NicePdfViewer) target;
        float travel = viewer.getHeight() - viewer.indicatorMargin * 2 - viewer.indicatorWidth * 4;
        if (travel <= 0) return;
        viewer.panBy(0, -distanceY * viewer.contentHeight / travel);
    }

    /**
     * Kind 10 (NicePdfViewer): the drag on the bar ended.
     */
    @Override
    public void clearSelection() {
        NicePdfViewer.flingMove((NicePdfViewer) target);
    }
}
