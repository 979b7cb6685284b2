/*
 * Shows leaderboard results in a grid filtered by category and subject spinners. onCreate builds a
 * process-wide map from category name to entry list, stores it in the static
 * CategoryCache.categories, and reuses it on later launches. It then gets a LeaderboardViewModel
 * whose results, rank and loading LiveData feed observers that update this activity. Menu actions
 * either refresh the view model with the current filter or run a share task on a snapshot of the
 * adapter's items. onDestroy marks every queued request that holds the view model's tag as
 * canceled.
 */
package com.gallatec.qualera;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.gallatec.examguide.ncee.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ActionForm;
import unnamed.EncryptedRequest;
import unnamed.AppAlertDialog;
import unnamed.AppConfig;
import unnamed.AppUiHelper;
import unnamed.AppUtils2;
import unnamed.CategoryCache;
import unnamed.Catalog;
import unnamed.TransportBackendFactory;
import unnamed.IntentUtil;
import unnamed.LeaderboardObserver;
import unnamed.LeaderboardViewModel;
import unnamed.MenuActionListener;
import unnamed.MultiTypeHolder;
import unnamed.RequestPipeline;
import unnamed.ResultList;
import unnamed.SpinnerSelectionListener;
import unnamed.SubjectGroup;
import unnamed.TaskRequest;
import unnamed.TaskRunner;
import unnamed.TextShareHelper;
import unnamed.ViewModelFactory;
import unnamed.ViewModelKey;
import unnamed.ViewModelKeys;
import unnamed.ViewModelProviderCompat;
import unnamed.ViewModelStore;
import unnamed.ViewModelStoreOwner;

public class LeaderboardActivity extends IntentUtil {

    public FastScrollRecyclerView recyclerView;
    public LeaderboardViewModel viewModel;
    public ResultList adapter;
    public Spinner categorySpinner;
    public Spinner subjectSpinner;
  	public GridLayout filterContainer;
    public TextView rankView;
    public LinkedHashMap categoriesMap;
    /**
     * Both filter fields start empty, and refresh receives them as they are.
     */
    public String filterName = "", filterValue = "";
    public AppAlertDialog pendingTask = null;

    public static final int defaultPosition =0;

    /**
     * Recomputes the column counts for both grids after a rotation or resize, using views assigned
     * in onCreate.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppUtils2.applyGridColumns(recyclerView);
		AppUtils2.configureGridColumns(filterContainer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_leaderboard );
        setActivityTitle( getString( R.string.leaderboard_name ) );
        recyclerView = findViewById(R.id.recyclerView);
        categorySpinner = findViewById( R.id.category );
        subjectSpinner = findViewById( R.id.subject );
        // The map is filled only while the static field is null, so later launches in the same
        // process reuse the same map and list objects.
        if(CategoryCache.categories ==null){
        	CategoryCache.categories = new LinkedHashMap();
        	CategoryCache.categories.put("Exam Practice", ActionForm.getInstance().getExamSubjects());
            ((List<String>)CategoryCache.categories.get("Exam Practice")).add(0, "Aggregate");
            MultiTypeHolder locations = new MultiTypeHolder( AppConfig.mapConfigPath, 25 );
    		ArrayList<String> locs = new ArrayList<String>();
        	// Walks every index of the second map, loads subject group i and appends its expanded
        	// topics, each with the group name and " - " passed as prefix.
        	for(int i=0,s=((LinkedHashMap)locations.second).size();i<s;i++){
    			SubjectGroup sg = locations.loadSubjectGroup(i);
    			locs.addAll(sg.expandTopics(sg.groupName+" - ", false));
    		}
        	CategoryCache.categories.put("Map Game", locs);
    		ArrayList<String> vl = new ArrayList<String>();
    		HashMap<String, Integer> ti = new HashMap<>();
			Catalog catalog = ActionForm.getInstance().getCatalog();
			// Only columns marked visible give a name to the list.
			for(int i=0;i<catalog.table.size;i++){
				if( catalog.table.columns[i].visible ) {
					String n = catalog.table.names[i];
					vl.add( n );
					ti.put(n, i);
				}
			}
			final String username = UserTable.getInstance().name;
			CategoryCache.categories.put("Millionaire Game", vl);
			// The catalog scan is repeated into a new list, so Millionaire Game and Fame Game get
			// equal contents held in two separate lists.
			vl = new ArrayList<String>();
			ti = new HashMap<>();
			catalog = ActionForm.getInstance().getCatalog();
			for(int i=0;i<catalog.table.size;i++){
				if( catalog.table.columns[i].visible ) {
					String n = catalog.table.names[i];
					vl.add( n );
					ti.put(n, i);
				}
			}
			final String fameUsername = UserTable.getInstance().name;
			CategoryCache.categories.put("Fame Game", vl);
        }
        categoriesMap =CategoryCache.categories;
        rankView = findViewById(R.id.rank_view);
         int spanCount= AppUtils2.calculateColumnCount();
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty; results arrive later through the results observer.
        adapter = new ResultList(new ArrayList<>(), false);
        recyclerView.setAdapter(adapter);
        ViewModelStore store = getViewModelStore();
        ViewModelStoreOwner owner = getViewModelStoreOwner();
        ViewModelFactory factory = getDefaultViewModelFactory();
        ViewModelProviderCompat provider = new ViewModelProviderCompat( store, owner, factory );
        ViewModelKey key = ViewModelKeys.forClass(LeaderboardViewModel.class);
        String keyName = key.getQualifiedName();
        // A class without a qualified name skips this block and reaches the throw below; the
        // return keeps a successful setup from reaching it.
        if ( keyName != null ) {
            // The key is the androidx default key prefix plus the class name, so this store
            // returns the same view model instance across configuration changes.
            viewModel = (LeaderboardViewModel) provider.get(key, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(keyName));
            // Observer codes 0, 1 and 2 separate the results, rank and loading streams.
            viewModel.resultsLiveData.observe(this, new LeaderboardObserver(this, 0));
            viewModel.rankLiveData.observe(this, new LeaderboardObserver(this, 1));
            viewModel.loadingLiveData.observe(this, new LeaderboardObserver(this, 2));
            ArrayList<String> sl = AppUtils2.setToList( categoriesMap.keySet() );
            categorySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
            subjectSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
            // Only the category spinner gets an adapter here; the subject spinner receives none in
            // this method.
            categorySpinner.setAdapter( AppUiHelper.createSpinnerAdapter(this, sl, true) );
        	filterContainer = findViewById(R.id.filterContainer);
        	AppUtils2.configureGridColumns(filterContainer);
            return;
        }
        TransportBackendFactory.throwIllegalArgumentMessage("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.leaderboard_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
    	String exam = subjectSpinner.getSelectedItem().toString();
        switch (item.getItemId()) {
            case R.id.updateMenu:
                viewModel.refresh(filterName, filterValue);
                break;
            case R.id.basicAnalysisMenu:
            	// Copying the items gives the background task a list that later adapter changes do
            	// not affect.
            	ArrayList l = new ArrayList(adapter.items);
            	TextShareHelper ts = new TextShareHelper(l, false, exam);
            	TaskRequest tr =  new TaskRequest(2, ts);
            	TaskRunner.execute(tr, new MenuActionListener(LeaderboardActivity.this, 0));
                break;
            case R.id.stateAnalysisMenu:
            	l = new ArrayList(adapter.items);
            	ts = new TextShareHelper(l, false, exam);
            	// The state analysis differs from the basic one only in task code 3 and listener
            	// code 1.
            	tr =  new TaskRequest(3, ts);
            	TaskRunner.execute(tr, new MenuActionListener(this, 1));
            	break;
        }

        // The superclass result is returned even for items handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final String getPageName() {
    	return "leaderboard";
    }

    @Override
    public final void onDestroy() {
    	// An empty tag means there are no tagged requests to cancel.
    	if ( viewModel.tag.length() > 0 ) {
    		// cancel every pending request carrying this view model's tag
    		AppController controller = AppController.getInstance();
    		String tag = viewModel.tag;
    		RequestPipeline queue = controller.requestQueue;
    		if ( queue != null ) {
    			if ( tag == null ) {
    				TransportBackendFactory.throwIllegalArgumentMessage("Cannot cancelAll with a null tag");
    				return;
    			}
    			// Locking the shared request set stops other code that locks the same set from
    			// changing it during the loop.
    			synchronized ((HashSet) queue.currentRequests) {
    				for ( EncryptedRequest request : (HashSet<EncryptedRequest>) queue.currentRequests ) {
    					// The comparison uses ==, so only requests holding this exact String
    					// instance are matched.
    					if ( request.tag == tag ) {
    						// The cancel flag and error listener change under one lock and the
    						// success listener under another, which lets each part be cleared
    						// without holding both locks.
    						synchronized (request.lock) {
    							request.canceled = true;
    							request.errorListener = null;
    						}
    						synchronized (request.listenerLock) {
    							request.listener = null;
    						}
    					}
    				}
    			}
    		}
    	}
    	super.onDestroy();
    }
}
