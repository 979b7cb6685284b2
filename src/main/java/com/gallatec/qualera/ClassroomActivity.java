/*
 * Shows the classroom screen. onCreate restores a subject list saved as JSON in preferences, then
 * runs ClassroomRunnable mode 0, either after background loading through ListenerHub when
 * AppState.classroomData is missing, or at once when it is already set. Once per process, guarded
 * by an AppController flag, it schedules ClassroomRunnable mode 1 on the main thread if no
 * timetable is saved. Menu actions work on selectedSubject's materials, and each one refuses to
 * run while no subject is selected.
 */
package com.gallatec.qualera;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.zenvotro.nicev.RoundButton;
import com.google.gson.Gson;
import com.gallatec.examguide.ncee.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlertDialogBuilder;
import unnamed.AppState;
import unnamed.AppUtils2;
import unnamed.ClassroomRunnable;
import unnamed.ClassroomSubject;
import unnamed.EventDispatcher;
import unnamed.IntentUtil;
import unnamed.ListenerHub;
import unnamed.MaterialsClickListener;
import unnamed.ModuleAdapter;
import unnamed.PayloadBuilder;
import unnamed.ReviewList;
import unnamed.SelectionDialog;
import unnamed.SnackbarUtil;
import unnamed.ViewClickDispatcher;

public class ClassroomActivity extends IntentUtil {
    /**
     * Raw list; Gson parses it with ArrayList as the target type, so saved JSON objects come back
     * as Gson's generic map objects and not as a typed class.
     */
    public List subjects=new ArrayList<>();
    public ClassroomSubject selectedSubject=null;
    public ReviewList adapter;
    /**
     * onResume and the subject menu check this for null before using it.
     */
    public RecyclerView recyclerView;
    public static final int NONE=0;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppUtils2.applyGridColumns(recyclerView);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classroom);
        setToolbarTitle(getString(R.string.classroom_title));

        recyclerView=(RecyclerView)findViewById(R.id.recyclerView);
        PayloadBuilder extras = PayloadBuilder.getInstance();
        // Despite its name, this holds the saved JSON text; the empty default means nothing is
        // saved, and subjects stays an empty list.
        String adapter = ((SharedPreferences)extras.prefs).getString("_classroom_subjects_", "");
        if(adapter.length()>0){
            //load subjects
            Gson gson=new Gson();
            subjects=gson.fromJson(adapter, subjects.getClass());
        }
        ClassroomRunnable loadSubjectListener=new ClassroomRunnable(this, 0);
        // Both branches end in the same runnable; when the data is already present it runs
        // synchronously inside onCreate.
        if(AppState.classroomData == null) {
            new ListenerHub(new ModuleAdapter(loadSubjectListener,23)).start();
        }
        else{
            loadSubjectListener.run();
        }
        RoundButton studyPlanButton=findViewById(R.id.studyPlanButton);
        studyPlanButton.setText(R.string.study_plan);
        studyPlanButton.setOnClickListener(new ViewClickDispatcher(this, 8));
        // The flag lives on the app-wide controller, so the check runs once per process and not on
        // every activity recreation.
        if(!AppController.getInstance().timetableChecked){
            AppController.getInstance().timetableChecked=true;
            List timetable=new ArrayList<>();
            Gson gson=new Gson();
            extras = PayloadBuilder.getInstance();
            String saved = ((SharedPreferences)extras.prefs).getString("__usertimetable__", "");
            // Only an empty saved timetable schedules the delayed runnable, which runs 300 ms
            // later on the main looper instead of inside onCreate.
            if(saved.length()<=0) {
                //no timetable saved yet
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.postDelayed(new ClassroomRunnable(this,1), 300);
            }
        }
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater=getMenuInflater();
        inflater.inflate(R.menu.classroom_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(adapter!=null){
            // Pushes the current subjects list back into the adapter whenever the screen returns
            // to the foreground.
            adapter.update(subjects);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        if(id==R.id.subjectMenu){
            if(selectedSubject==null){
                SnackbarUtil.make(recyclerView,getString(R.string.no_subject_selected),Snackbar.LENGTH_LONG).show();
                return true;
            }
            // An empty adapter gets the same "no subject" message as a missing selection.
            if(adapter==null||adapter.items.size()==0){
                SnackbarUtil.make(recyclerView,getString(R.string.no_subject_selected),Snackbar.LENGTH_LONG).show();
                return true;
            }
            // The picker lists the selected subject's material names, starts with subjects as its
            // selection and passes the result to EventDispatcher index 14.
            SelectionDialog picker=new SelectionDialog(this,"Set Subject",selectedSubject.materials.getNames(),new EventDispatcher(this, 14));
            picker.selectedItems=subjects;
            picker.itemName="Subject";
            picker.mode=1;
            picker.searchable=true;
            picker.show();
        }
        else if(id==R.id.importMaterialsActionMenu){
            if(selectedSubject==null){
                SnackbarUtil.make(recyclerView,getString(R.string.no_subject_selected),Snackbar.LENGTH_LONG).show();
                return true;
            }
            AlertDialogBuilder builder=new AlertDialogBuilder(this);
            builder.setTitle(R.string.export_materials);
            final ArrayList items=selectedSubject.materials.getNames();
            // toArray(new String[0]) needs every name to be a String, or it throws
            // ArrayStoreException. Import and export build the same dialog and differ only in the
            // listener mode, 0 or 1.
            builder.setItems((CharSequence[])items.toArray(new String[0]),
                    new MaterialsClickListener(this,items, 0));
            builder.show();
        }
        else if(id==R.id.exportMaterialsActionMenu){
            if(selectedSubject==null){
                SnackbarUtil.make(recyclerView,getString(R.string.no_subject_selected),Snackbar.LENGTH_LONG).show();
                return true;
            }
            AlertDialogBuilder builder=new AlertDialogBuilder(this);
            builder.setTitle(R.string.export_materials);
            final ArrayList items=selectedSubject.materials.getNames();
            builder.setItems((CharSequence[])items.toArray(new String[0]),
                    new MaterialsClickListener(this,items, 1));
            builder.show();
        }
        // super is called for every item, including those handled above, unless an early return
        // for a missing subject comes first.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public final String getScreenName() {
        return "classroom";
    }
}
