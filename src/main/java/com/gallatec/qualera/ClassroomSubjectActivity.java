package com.gallatec.qualera;

import android.os.Bundle;
import android.widget.FrameLayout;

import unnamed.AppState;
import unnamed.ClassroomTabPage;
import unnamed.HostActivity;
import unnamed.LectureMaterialFragment;
import unnamed.ReviewItem;
import unnamed.SubjectController;
import unnamed.TagItem;

/**
 * A classroom subject (extra "subject"): its materials, shown one at a time by the lecture reader.
 */
public class ClassroomSubjectActivity extends HostActivity {
    public SubjectController subjectController;
    public FrameLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String subject = getIntent().getStringExtra("subject");
        subjectController = new SubjectController(subject == null ? "" : subject);
        // The reader shows and hides the layout's toolbar.
        setContentView(com.gallatec.examguide.ncee.R.layout.activity_classroom_subject);
        container = findViewById(com.gallatec.examguide.ncee.R.id.subject_container);
        setActivityTitle(subjectController.subject);
        // The subject's materials as the classroom loaded them; the reader opens on the first.
        if (AppState.classroomData != null) {
            for (Object item : AppState.classroomData.materials.all) {
                if (((ReviewItem) item).name.equals(subjectController.subject)) {
                    subjectController.allItems.addAll(((ReviewItem) item).units);
                }
            }
        }
        subjectController.apply();
        if (!subjectController.items.isEmpty()) {
            showMaterial((TagItem) subjectController.items.get(0));
        }
    }

    /**
     * Makes the material the selected unit and opens it in the reader: the reader is added the
     * first time (its start comes back here); after that the material is shown in its viewer, a
     * PDF in the PDF page and any other file as a download row.
     */
    public final void showMaterial(TagItem item) {
        subjectController.selectedUnit.value = item;
        LectureMaterialFragment reader = (LectureMaterialFragment) getSupportFragmentManager().findFragmentByTag("lecture");
        if (reader == null || reader.getView() == null) {
            if (reader == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(container.getId(), new LectureMaterialFragment(), "lecture")
                        .commit();
            }
            return;
        }
        reader.topicLabel.setText(item.getTitle());
        if (reader.progressLoader.dataHolder != null) {
            reader.progressLoader.release();
        }
        reader.viewerContainer.removeAllViews();
        if (item.hasFile()) {
            ClassroomTabPage page = item.file.IsPDF() ? reader.progressLoader : reader.progressAdapter;
            reader.viewerContainer.addView(page.createView());
            page.addDownloadItem(item);
        }
    }

    @Override
    public String getPageName() {
        return "classroom_subject";
    }
}
