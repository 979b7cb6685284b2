package com.gallatec.qualera;

import android.os.Bundle;
import android.widget.FrameLayout;

import unnamed.HostActivity;
import unnamed.LectureMaterialFragment;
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
        container = new FrameLayout(this);
        container.setId(com.gallatec.examguide.ncee.R.id.subject_container);
        setContentView(container);
        setActivityTitle(subjectController.subject);
    }

    /** Makes the material the selected unit and opens it in the reader. */
    public final void showMaterial(TagItem item) {
        subjectController.selectedUnit.value = item;
        getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), new LectureMaterialFragment(), "lecture")
                .commit();
    }

    @Override
    public String getPageName() {
        return "classroom_subject";
    }
}
