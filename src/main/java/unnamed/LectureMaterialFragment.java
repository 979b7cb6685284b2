/*
 * Lecture viewer screen inside a ClassroomSubjectActivity. It wires navigation, menu and chat
 * buttons and builds loaders and caches around the host activity. It also prepares a reusable
 * topic picker (a searchable list) that showTopicDialog places in a bottom sheet. Study tracking
 * is shared with the host's SubjectController. onResume marks the session active and stamps times.
 * onStart shows the selected unit's material once per created view. onPause records and closes the
 * current unit and saves its activity record in the background. onDestroyView cancels outstanding
 * work before the view is torn down.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotro.nicev.ChatButton;
import com.zenvotro.nicev.NiceRoundLabel;
import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.ClassroomSubjectActivity;
import com.qualera.db.LectureActivityTable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class LectureMaterialFragment extends BaseFragment {

    /**
     * Set only in onAttach, and only for a ClassroomSubjectActivity host. Almost every other
     * method dereferences it.
     */
    public ClassroomSubjectActivity activity;
    /**
     * Cancelled and cleared in onDestroyView, so nothing from an old view carries over.
     */
    public PendingTask pendingJob = null;
    public LinearLayout viewerContainer;
    public LectureLoader lectureLoader;
    public ExerciseLoader exerciseLoader;
    public SettingsLoader settingsLoader;
    public PageCache pageCache;
    public DataStore dataStore;
    public ClassroomTabPage progressLoader;
    public View topicView;
    public RecyclerView topicRecyclerView;
    public TocLoader tocLoader;
    public ClassroomTabPage progressAdapter;
    public TagList topicAdapter;
    public NiceRoundLabel topicLabel;
    /**
     * Replaced with a new sheet each time showTopicDialog runs.
     */
    public SheetDialog topicDialog=null;
    public View previousButton,nextButton;
    public View showMenuButton;
    public SearchView searchView;
    public BackPressHandler backPressCallback=null;
    public SearchFilter searchFilter;
    public ChatButton chatButton;

    /**
     * Cleared in onCreateView and set in onStart, so showMaterial runs once per new view rather
     * than on every stop-start cycle.
     */
    public boolean dialogShown = false;

    @Override
    public final void onAttach(Context context){
        super.onAttach(context);
        if (context instanceof ClassroomSubjectActivity) {
            activity=(ClassroomSubjectActivity)context;
        } else {
            HostCheck.onWrongHost(context);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_lecture_material, container, false);

        viewerContainer=view.findViewById(R.id.viewer_container);

        dialogShown = false;

        topicLabel=view.findViewById(R.id.topic_label);
        previousButton=view.findViewById(R.id.previous_button);
        nextButton=view.findViewById(R.id.next_button);

        // The four button listeners differ only by the code they receive: next 0, previous 1, menu
        // 2, chat 3.
        nextButton.setOnClickListener(new LectureButtonListener(this,0));

        previousButton.setOnClickListener(new LectureButtonListener(this,1));

        showMenuButton=view.findViewById(R.id.show_menu_button);
        showMenuButton.setOnClickListener(new LectureButtonListener(this,2));

        topicLabel.setOnClickListener(new FragmentClickListener(this,1));

        // The cast requires the host to also be a HostActivity; otherwise a ClassCastException is
        // thrown here.
        backPressCallback=new BackPressHandler((HostActivity)requireActivity(),new TagAdapter(this,0) ,
                new FragmentCallback(this,22));

        chatButton=view.findViewById(R.id.chat_button);
        chatButton.setOnClickListener(new LectureButtonListener(this,3));

        lectureLoader=new LectureLoader(activity);
        progressLoader=new ClassroomTabPage(activity,1);
        pageCache=new PageCache(activity);
        dataStore=new DataStore(activity);
        // A fresh store starts with timestamp 0 for each new view.
        dataStore.timestamp = 0L;
        exerciseLoader=new ExerciseLoader(activity);
        settingsLoader =new SettingsLoader(activity);

        // This page in mode 0 gets an empty ItemList whose source listener points back at the page
        // itself, and the page is then kept as progressAdapter.
        ClassroomTabPage pagerSlotLayout = new ClassroomTabPage(activity, 0);

        TabSelectListener scrollListener = new TabSelectListener(pagerSlotLayout, 11);

        ItemList pagerAdapter = new ItemList(2);
        pagerAdapter.items = new ArrayList<>();
        pagerAdapter.source=scrollListener;
        pagerSlotLayout.dataHolder = pagerAdapter;
        progressAdapter = pagerSlotLayout;

        tocLoader=new TocLoader(activity);

        LayoutInflater inflater1 = LayoutInflater.from(requireContext());
        // The picker is inflated without a parent so it can be moved into whichever bottom sheet
        // showTopicDialog creates.
        topicView = inflater1.inflate(R.layout.lecture_topic_layout, null, false);

        topicRecyclerView= topicView.findViewById(R.id.recyclerView);

        topicRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        SubjectController controller = activity.subjectController;

        // The empty list and map only fill the adapter until the controller's own collections
        // replace them below.
        TagAdapter  topicSelectListener =new TagAdapter(this,1);
        TagList topicAdapter = new TagList();

        topicAdapter.topics = new ArrayList<>();
        topicAdapter.tracker = new HashMap<>();

        topicAdapter.controller = controller;
        topicAdapter.selectListener = topicSelectListener;
        this.topicAdapter = topicAdapter;


        SubjectController controller1 = activity.subjectController;
        ArrayList topics = controller1.topics;
        HashMap tracker = controller1.tracker;
        // The adapter now shares the controller's topics list and tracker map by reference, so
        // controller updates appear after a notify.
        topicAdapter.topics = topics;
        topicAdapter.tracker = tracker;
        topicAdapter.d();

        topicView.setBackgroundColor(requireContext().getColor(R.color.whiteSmoke));
        topicRecyclerView.setAdapter(this.topicAdapter);

        searchView=(SearchView) topicView.findViewById(R.id.search_bar);

        // The filter gets its dismiss callback with code 1.
        searchFilter=new SearchFilter(new OnDismissCallback(this,1));

        // Typing in the picker's search bar is routed through TopicSearchListener, which holds
        // this fragment.
        searchView.setOnQueryTextListener(new TopicSearchListener(this));


        return view;
    }




    @Override
    public final void onDestroyView() {
        // Outstanding work is stopped before the view disappears, and the reference is cleared so
        // a second destroy does nothing.
        if(pendingJob!=null){
            pendingJob.cancel();
            pendingJob=null;
        }
        File xroot= IntentLauncher.resolveFile("zchehtemndgad");
        // Background work on the resolved file is scheduled only when the file exists.
        if (xroot.exists()){
            TaskRunner.runInBackground(new OnDismissCallback(xroot, 0), new CompletionCallback(5));
        }
        super.onDestroyView();
    }

    public final void showTopicDialog(){
        // A View can have only one parent, and adding it to a new sheet while it is still attached
        // elsewhere throws IllegalStateException, so it is detached first.
        if (topicView.getParent()!=null)
            ((ViewGroup)topicView.getParent()).removeView(topicView);
        searchView.onActionViewExpanded();
        topicDialog=DialogFactory.showScaledBottomSheet(requireContext(),topicView,0.90);
        topicDialog.setCancelable(true);
        topicDialog.setOnDismissListener(new DismissListener(this, 2));
        SubjectController controller = activity.subjectController;
        // Finds where the current unit's topic sits in the shared list, so the picker opens
        // scrolled to it after all rows are refreshed.
        int selectedTopicIndex = controller.topics.indexOf(controller.selectedUnit.d().topic);
        topicRecyclerView.getAdapter().notifyDataSetChanged();
        topicRecyclerView.getLayoutManager().scrollToPosition(selectedTopicIndex);

    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).setVisibility(View.VISIBLE);
    }




    @Override
    public final void onResume() {
        super.onResume();

        SubjectController controller = activity.subjectController;
        controller.active=true;
        // Resume time is taken in seconds and narrowed to int.
        controller.resumeTime= (int) AppUtils2.currentTimeSeconds();
        // sessionStart is written only while it is still 0, so later resumes keep the first start
        // time.
        if(controller.sessionStart==0)
            controller.sessionStart= (int) controller.resumeTime;

    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart can run again after the screen returns from the background; the flag keeps
        // material from being reopened each time.
        if (!dialogShown) {
            dialogShown = true;
            activity.showMaterial(activity.subjectController.selectedUnit.d());
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        SubjectController controller = activity.subjectController;
        controller.active=false;
        AppUtils2.currentTimeSeconds();
        // The unit active at pause has its time recorded and is then closed. Its
        // LectureActivityTable record is then fetched from activityRecords and saved in the
        // background as a one-element list with no callback.
        TagItem old_unit=controller.selectedUnit.d();
        controller.recordTime(old_unit);
        controller.closeUnit(old_unit);
        LectureActivityTable activity=(LectureActivityTable) controller.activityRecords.get(old_unit);
        ArrayList activities=new ArrayList<>();
        activities.add(activity);
        LectureActivityTable.saveInBackground(activities,null);
    }



}
