package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerAccess;
import androidx.drawerlayout.widget.DrawerLayout;

import com.gallatec.qualera.ClassroomSubjectActivity;
import com.qualera.db.LectureActivityTable;
import com.zenvotro.nicev.NicePdfViewer;

/**
 * A merged runnable: the constructor sets kind. 29: the PDF page of a classroom viewer page
 * changed, so the open material's record keeps how far the reader got. 6: a flashcard was swiped:
 * the swipe sound plays and the selected material's record keeps the page reached the same way.
 * 12: a touch has rested on a drawer edge for 160 ms: the drawer on that edge peeks out.
 */
public final class MultiCallback implements Runnable {
    public final Object target;
    public final int kind;

    public MultiCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 29: {
                ClassroomTabPage page = (ClassroomTabPage) target;
                NicePdfViewer viewer = (NicePdfViewer) page.dataHolder;
                // contentView holds the material once addDownloadItem has opened one.
                if (!(page.contentView instanceof TagItem) || viewer.renderer == null) {
                    return;
                }
                int pageCount = viewer.renderer.getPageCount();
                if (pageCount == 0) {
                    return;
                }
                int reached = viewer.lastVisiblePage + 1;
                LectureActivityTable record = ((ClassroomSubjectActivity) page.activity).subjectController
                        .recordFor((TagItem) page.contentView);
                // The state is "page,page count"; the level never drops when the reader goes back.
                record.stateData = reached + "," + pageCount;
                record.completionLevel = Math.max(record.completionLevel, reached * 100 / pageCount);
                return;
            }
            case 6: {
                FlashcardViewFactory factory = (FlashcardViewFactory) target;
                if (factory.soundPool != null) {
                    factory.soundPool.play(factory.swipeSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                }
                SubjectController controller = ((ClassroomSubjectActivity) factory.activity).subjectController;
                int pageCount = factory.view.getPages().size();
                if (controller.selectedUnit.value == null || pageCount == 0) {
                    return;
                }
                int reached = factory.view.currentPageIndex + 1;
                LectureActivityTable record = controller.recordFor(controller.selectedUnit.value);
                record.stateData = reached + "," + pageCount;
                record.completionLevel = Math.max(record.completionLevel, reached * 100 / pageCount);
                return;
            }
            case 12: {
                DrawerDragCallback callback = (DrawerDragCallback) target;
                DrawerLayout layout = callback.drawerLayout;
                View drawer = DrawerAccess.findDrawerWithGravity(layout, callback.edgeGravity);
                // Only an unlocked drawer that is still hidden peeks; a drag that captures it
                // clears the peeking mark again.
                if (drawer == null || layout.getDrawerLockMode(drawer) != 0 || layout.isDrawerVisible(drawer)) {
                    return;
                }
                // The drawer slides out by the drag helper's edge size.
                int edgeSize = callback.dragHelper.getEdgeSize();
                int left = callback.edgeGravity == 3 ? edgeSize - drawer.getWidth() : layout.getWidth() - edgeSize;
                DrawerAccess.setPeeking((DrawerLayout.LayoutParams) drawer.getLayoutParams(), true);
                callback.dragHelper.smoothSlideViewTo(drawer, left, drawer.getTop());
                layout.invalidate();
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
