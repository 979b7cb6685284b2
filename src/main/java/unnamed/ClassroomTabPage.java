/*
 * Builds one tab of the classroom subject screen, with pageType fixed at construction: type 0
 * shows a grid RecyclerView backed by an ItemList adapter, and any other type shows a
 * NicePdfViewer. The two public fields change meaning with the type: for type 0 dataHolder is the
 * ItemList and contentView the RecyclerView; otherwise dataHolder is the viewer and contentView
 * the last TagItem passed in. For non-zero types createView must run before release, since it is
 * where the viewer is stored in dataHolder.
 */
package unnamed;

import android.graphics.pdf.PdfRenderer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotro.nicev.NicePdfViewer;
import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.ClassroomSubjectActivity;

import java.util.ArrayList;

public final class ClassroomTabPage extends ActivityPage {
    public Object contentView;
    public Object dataHolder;
    public final int pageType;

    public ClassroomTabPage(ClassroomSubjectActivity activity, int type) {
        super(activity);
        pageType = type;
    }

    private final void noOp() {}

    @Override
    public final View createView() {
        switch (pageType) {
            case 0:
                ClassroomSubjectActivity activity = (ClassroomSubjectActivity) this.activity;
                LayoutInflater inflater = LayoutInflater.from(activity);
                // For type 0 the adapter is read from dataHolder, so it must already hold an
                // ItemList before this runs.
                contentView = new RecyclerView(activity);

                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                ((RecyclerView) contentView).setLayoutParams(params);
                int p8 = activity.getResources().getDimensionPixelSize(R.dimen.medium_padding);
                ((RecyclerView) contentView).setPadding(p8, p8, p8, p8);
                ((RecyclerView) contentView).setLayoutManager(new GridLayoutManager(activity, LayoutUtils.columnCount()));

                ((RecyclerView) contentView).setAdapter((ItemList) dataHolder);
                return ((RecyclerView) contentView);

            default:
                activity = (ClassroomSubjectActivity) this.activity;
                inflater = LayoutInflater.from(activity);

                // Inflating with a null parent means layout params on the XML root are not applied
                // here.
                dataHolder = (NicePdfViewer) inflater.inflate(
                        R.layout.lecture_pdf_material_viewer, null
                );
                ((NicePdfViewer) dataHolder).setOnPageChangedEvent(new MultiCallback(this, 29));
                ((NicePdfViewer) dataHolder).invertColors = AppUiHelper.isDarkMode();

                return ((NicePdfViewer) dataHolder);
        }
    }

    @Override
    public final void release() {
        switch (pageType) {
            case 0:
                break;

            default:
                NicePdfViewer viewer = (NicePdfViewer) dataHolder;
                // Stops any running fling before closing the renderer; nulling renderer afterwards
                // makes a repeated release skip the close.
                viewer.flingAnimator.cancel();
                PdfRenderer renderer = viewer.renderer;
                if (renderer != null) {
                    renderer.close();
                    viewer.renderer = null;
                }
                break;
        }
    }

    @Override
    public final void addDownloadItem(TagItem item) {
        switch (pageType) {
            case 0:
                ItemList lst = (ItemList) dataHolder;
                // Iterates a copy of the items, and the tag match is by identity, so an equal but
                // distinct TagItem still gets a new row.
                ArrayList itms = new ArrayList<>((ArrayList) lst.items);
                for (Object i : itms) {
                    if (((AnswerItem) i).tag == item) {
                        lst.refresh();
                        return;
                    }
                }
                AnswerItem i = new AnswerItem();
                i.title = "";
                i.label = "Download";
                i.checked = false;
                i.action = null;
                i.tag = item;
                i.title = item.getTitle();
                i.setLabel("Download");
                i.action = new AdapterAction(lst, 1);

                ((ArrayList) lst.items).add(0, i);
                lst.refresh();
                return;

            default:
                // Keeps the item in contentView and hands it to TaskRunner with a TagTask and a
                // PageCallback bound to this page.
                contentView = item;
                TaskRunner.run(
                        new TagTask(item, 1),
                        new PageCallback(this, 12)
                );
                return;
        }
    }
}
