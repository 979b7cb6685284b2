/*
 * Shows the challenge scoreboard for one round, taken from the intent extra "round" or from the
 * deep-link argument. If the round is not positive, onCreate shows a message and returns early, so
 * the grid, view model and filter views stay unset, and later callbacks check round before
 * touching them. Otherwise it builds the toolbar, a grid list, a search bar and a subject spinner,
 * and gets a ScoreboardViewModel whose scores, loading and completed values are observed.
 * loadScores resets that view model and starts a ScoreboardRequest on TaskRunner. filterScores
 * refills the adapter from allScores, and menu items either ask to re-download or run analysis
 * tasks over the rows currently shown.
 */
package com.gallatec.qualera;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.gallatec.examguide.ncee.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlertDialogBuilder;
import unnamed.AnalysisResultCallback;
import unnamed.AnalysisTask;
import unnamed.AppAlertDialog;
import unnamed.AppConfig;
import unnamed.AppState;
import unnamed.AppUiHelper;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BlankChecker;
import unnamed.Debouncer;
import unnamed.DeferredAction;
import unnamed.DialogClickListener2;
import unnamed.ExamTypeParser;
import unnamed.IntentUtil;
import unnamed.ItemSelectionHandler;
import unnamed.ResultForwarder;
import unnamed.ResultItem;
import unnamed.ResultList;
import unnamed.ScoreLoadCallback;
import unnamed.ScoreboardObserver;
import unnamed.ScoreboardQueryListener;
import unnamed.ScoreboardRequest;
import unnamed.ScoreboardViewModel;
import unnamed.SubjectAnalysisTask;
import unnamed.SubjectCatalog;
import unnamed.TaskRunner;
import unnamed.TextShareHelper;
import unnamed.ViewClickDispatcher;
import unnamed.PreconditionFailure;
import unnamed.ViewModelExtras;
import unnamed.ViewModelFactory;
import unnamed.ViewModelKey;
import unnamed.ViewModelProviderCompat;
import unnamed.ViewModelStoreCompat;
import unnamed.KotlinReflection;
import unnamed.AppMutableLiveData;

public class ChallengeScoreboardActivity extends IntentUtil {
    /**
     * Stays NO_ROUND (0) unless onCreate reads a positive value; onConfigurationChanged and
     * onCreateOptionsMenu return early while it is 0 or less.
     */
    public int round=NO_ROUND;
    public static final int NO_ROUND=0;
    public ResultList adapter;
    public Spinner subjectSpinner;
    public Debouncer pendingFilter;
    public SearchView searchView;
    public ScoreboardViewModel viewModel;
    public TextView rankView;
    public AppAlertDialog progressDialog=null;
    /**
     * Set to "__ALL__" in onCreate even though the spinner's first label is "Aggregate";
     * loadScores copies it into viewModel.subject.
     */
    public String subjectFilter="";
    public GridLayout filterContainer;
    public FastScrollRecyclerView recyclerView;

    /**
     * Full, unfiltered list that filterScores copies from, while adapter.items holds only the rows
     * that match the query.
     */
    public List allScores=new ArrayList();
    public final void loadScores(){
        // The old dialog is dismissed before a new one is made, so there is only one on screen;
        // this happens even when the load below is skipped.
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
        progressDialog=AppUiHelper.createProgressDialog(this);
        ScoreboardViewModel viewModel=this.viewModel;
        int round=this.round;
        String subject=subjectFilter;
        //start loading
        if((Boolean)viewModel.loading.getValue()){
            //already loading
            return;
        }
        // Clearing completed, setting loading, moving offset back to 0 and emptying scores before
        // the request makes each call start from an empty scoreboard.
        viewModel.completed.h(false);
        viewModel.loading.h(true);
        viewModel.offset=0;
        viewModel.scores.h(new ArrayList<>());
        //load scoreboard
        viewModel.round=round;
        // The request itself carries only the round, so the subject reaches the load only through
        // this field.
        viewModel.subject=subject;
        ScoreLoadCallback listener = new ScoreLoadCallback(viewModel, true);
        TaskRunner.execute(new ScoreboardRequest(round), new ResultForwarder(listener, 2));
    }
    public final void filterScores(){
        // Lowercasing the query here and the joined fields below makes the match case-insensitive;
        // for example, "lagos" matches an item whose location is "Lagos".
        String query=searchView.getQuery().toString().toLowerCase();
        // A blank query restores every score rather than matching an empty string against each
        // row.
        if(BlankChecker.isBlank(query)){
            ArrayList items=adapter.items;
            items.clear();
            items.addAll(this.allScores);
            adapter.refresh();
            return;
        }
        List<ResultItem> scores=new ArrayList<>(this.allScores);
        List<ResultItem> filtered=new ArrayList<>();
        for (ResultItem item : scores) {
            // Name, username, location and institution are joined with spaces, so one query can
            // hit any of them.
            StringBuilder builder=new StringBuilder();
            builder.append(item.name);
            builder.append(" ");
            builder.append(item.username);
            builder.append(" ");
            builder.append(item.location);
            builder.append(" ");
            builder.append(item.institution);
            builder=new StringBuilder(builder.toString().toLowerCase());
            if(BlankChecker.matches(query,builder.toString(),false,true)) {
                filtered.add(item);
            }
        }
        // The adapter's own list is cleared and refilled in place, so the adapter keeps the same
        // list object, then refresh is called.
        ArrayList items=adapter.items;
        items.clear();
        items.addAll(filtered);
        adapter.refresh();
    }
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // With an invalid round, onCreate returned before filterContainer was assigned, so the
        // grid calls below must be skipped.
        if(round<=0){
            return;
        }
        AppUtils2.applyGridColumns(recyclerView);
        AppUtils2.configureGridColumns(filterContainer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_scoreboard);
        recyclerView=(FastScrollRecyclerView)findViewById(R.id.recyclerView);

        Bundle bundle=getIntent().getExtras();
        // The "round" extra takes priority over the deep-link argument. A link argument of "12"
        // gives round 12, while "abc" throws, the exception is ignored and round stays 0.
        if(bundle!=null&&bundle.containsKey("round")){
            round=bundle.getInt("round");
        }
        else if(deepLinkArgument !=null&&deepLinkArgument.length()>0){
            try {
                round = Integer.valueOf(deepLinkArgument);
            }
            catch (Exception e){}
        }
        // Returning here leaves the toolbar, adapter, view model and search listener unset.
        if(round<=0){
            //round not set
            AppUtils.showMessage(this, "Scoreboard cannot be viewed due to invalid round.", "Scoreboard");
            return;
        }
        // The exam name is expanded from the "[ExamName]" placeholder, then " Scoreboard" is
        // appended.
        String title = ExamTypeParser.concat(AppConfig.expand("[ExamName] Challenge")," Scoreboard");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle(title);
        setTitle(title);
        if(round>0) {
            toolbar.setSubtitle("Round " + round);
        }
        toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 7));

        // The column count is computed once here; onConfigurationChanged re-applies it through
        // AppUtils2 when the screen changes.
        int gridColumns=AppUtils2.calculateColumnCount();
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, gridColumns);
        recyclerView.setLayoutManager(mLayoutManager);

        adapter=new ResultList(new ArrayList<>(),true);
        recyclerView.setAdapter(adapter);
        rankView=findViewById(R.id.rank_view);
        subjectSpinner=findViewById(R.id.subject);
        LinearLayout headerParent=findViewById(R.id.header_container);
        searchView=findViewById(R.id.search_bar);
        filterContainer = findViewById(R.id.filterContainer);

        //Create the view model
        ViewModelStoreCompat store = g();
        ViewModelFactory factory = e();
        ViewModelExtras extras = d();
        ViewModelProviderCompat viewModelProvider = new ViewModelProviderCompat(store, factory, extras);
        // The key follows androidx's default ViewModelProvider key format, so this activity gets
        // the same stored instance back after recreation, as a plain provider lookup would.
        ViewModelKey kClass = KotlinReflection.a(ScoreboardViewModel.class);
        String className = kClass.getQualifiedName();
        // Local and anonymous classes have no qualified name; the failure is reported and onCreate
        // stops before any observers are attached.
        if (className == null) {
            PreconditionFailure.r("Local and anonymous classes can not be ViewModels");
            return;
        }
        String key="androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className);
        viewModel=(ScoreboardViewModel)viewModelProvider.get(kClass,key);
        // All three observers are bound to this activity's lifecycle and differ only by the index
        // 0, 1 or 2 that selects what each one handles.
        viewModel.scores.d(this, new ScoreboardObserver(this, 0));
        viewModel.loading.d(this,new ScoreboardObserver(this, 1));
        viewModel.completed.d(this,new ScoreboardObserver(this, 2));
        pendingFilter=new Debouncer(new DeferredAction(this,10));

        searchView.setOnQueryTextListener(new ScoreboardQueryListener(this));
        searchView.onActionViewExpanded();
        List<String> subjects=new ArrayList<>();
        subjects.add("Aggregate");
        // The shared subject catalog is created lazily if no earlier screen made it. Its names
        // follow the fixed "Aggregate" entry.
        if(AppState.subjectCatalog == null) {
            AppState.subjectCatalog = new SubjectCatalog();
        }
        subjects.addAll(AppState.subjectCatalog.names);
        subjectSpinner.setAdapter(AppUiHelper.createSpinnerAdapter(this, subjects,true));
        subjectFilter="__ALL__";
        subjectSpinner.setOnItemSelectedListener(new ItemSelectionHandler(this, 2));
        AppUtils2.configureGridColumns(filterContainer);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The scoreboard menu is not inflated for an invalid round, so none of the actions below
        // can run without an adapter.
        if(round<=0){
            return super.onCreateOptionsMenu(menu);
        }
        MenuInflater inflater=getMenuInflater();
        inflater.inflate(R.menu.scoreboard_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        if(id==R.id.updateMenu){
            // Re-downloading needs confirmation; only the positive button, handled by
            // DialogClickListener2, goes on.
            AlertDialogBuilder builder=new AlertDialogBuilder(this);
            builder.setMessage(R.string.redownload_message);
            builder.setTitle(R.string.redownload);
            builder.setNegativeButton(R.string.cancel,null);
            builder.setPositiveButton(R.string.continue_name,new DialogClickListener2(this, 0));
            builder.show();
        }
        else if(id == R.id.basicAnalysisMenu){
            // Each analysis gets a copy of the rows currently shown (after filtering) plus the
            // selected spinner label, so later filtering cannot change the list being analysed.
            TextShareHelper task = new TextShareHelper(
                    new ArrayList<>(this.adapter.items),
                    true, subjectSpinner.getSelectedItem().toString());
            TaskRunner.execute(new AnalysisTask(0,task),new AnalysisResultCallback(this, 0));
        }
        else if(id==R.id.stateAnalysisMenu){
            TextShareHelper task = new TextShareHelper(
                    new ArrayList<>(this.adapter.items),
                    true, subjectSpinner.getSelectedItem().toString());
            TaskRunner.execute(new AnalysisTask(1,task),new AnalysisResultCallback(this, 1));
        }
        else if(id==R.id.subjectAnalysisMenu){
            TextShareHelper task = new TextShareHelper(
                    new ArrayList<>(this.adapter.items),
                    true, subjectSpinner.getSelectedItem().toString());
            // Subject analysis uses a separate task type that also receives the activity; its
            // result goes to callback index 2, while the other two go to 0 and 1.
            TaskRunner.execute(new SubjectAnalysisTask(this,0,task),new AnalysisResultCallback(this, 2));
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public final String getScreenName() {
        return "challenge_scoreboard";
    }
}
