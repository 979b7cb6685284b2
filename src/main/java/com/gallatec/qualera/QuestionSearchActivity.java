/*
 * Question-search screen with a subject spinner, a filter spinner, a question box and a grid of
 * results. The static performSearch reads the three inputs, hides the keyboard and rejects a blank
 * question. It then replaces any open progress dialog and passes a SearchTask to TaskRunner, with
 * a SearchResultCallback to receive the outcome. onCreate fills the spinners, routes both the
 * search button and the keyboard action through listeners on this activity, and sets up the
 * results adapter.
 */
package com.gallatec.qualera;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import unnamed.ActionForm;
import unnamed.AppAlertDialog;
import unnamed.AppUtils2;
import unnamed.ArrayUtils;
import unnamed.DialogFactory;
import unnamed.FragmentHolder;
import unnamed.IndexedEditorListener;
import unnamed.IntentUtil;
import unnamed.ResultCallback;
import unnamed.SearchResultCallback;
import unnamed.SearchResultsAdapter;
import unnamed.SearchTask;
import unnamed.TaskRunner;

public class QuestionSearchActivity extends IntentUtil {
        
    public static final int DEFAULT_FLAG = 0x0;
    
    public RecyclerView resultsRecyclerView;
    
    public ImageButton searchButton;
    
    public Spinner subjectSpinner;
    
    public Spinner filterSpinner;
    
    public EditText questionBox;
    
    public SearchResultsAdapter resultsAdapter;
    
    public AppAlertDialog searchDialog = null;
    
    /**
     * Both spinners need a selected item, because getSelectedItem() returns null for an empty
     * adapter and toString() would then throw.
     */
    public static void performSearch(QuestionSearchActivity activity) {
        
        String subject = activity.subjectSpinner.getSelectedItem().toString();
        String searchFilter = activity.filterSpinner.getSelectedItem().toString();
        final String questionText = activity.questionBox.getText().toString();
        
        View focusedView = activity.getCurrentFocus();
        
        // The keyboard is hidden before validation, so it closes even when the search is then
        // rejected.
        if (focusedView != null){
                
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            
            }
            
        // if question box is not valid,
        // do not perform search
        if ( questionText.trim().length() == 0x0){
            
            ArrayUtils.showAlert(
                activity, 
                "Provide a question", 
                "Oops...");
                
            return;
            }
            
        // Any earlier dialog is dismissed before the field is reassigned, so a repeated search
        // does not leave an old dialog on screen with no reference to it.
        if (activity.searchDialog != null){
                
            activity.searchDialog.dismiss(); 
            }
            
        activity.searchDialog = DialogFactory.createProgressDialog(activity);
        
        TaskRunner.runTask(
            new SearchTask(
                activity,
                subject,
                questionText,
                searchFilter
            ),
            new SearchResultCallback(activity, 0xD)
        );
        }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_question_search);
        
        setToolbarTitle("Question Search");
            
        LinearLayout headerContainer = (LinearLayout) findViewById(R.id.header_container);
        
        resultsRecyclerView = findViewById(R.id.recyclerView);
        subjectSpinner = findViewById(R.id.subject_box);
        filterSpinner = findViewById(R.id.filter_box);
        questionBox = findViewById(R.id.question_box);
        searchButton = findViewById(R.id.search_button);
        
        SpinnerAdapter spinnerAdapter = DialogFactory.createSpinnerAdapter(
            this, 
            ActionForm.getInstance().getSubjectNames(),
            true);
            
        subjectSpinner.setAdapter(spinnerAdapter);
        
        // The filter order is fixed, with "Search Everywhere" at position 0. The entries are
        // copied into an unmodifiable list for the spinner.
        Object[] filters = { "Search Everywhere", "Search Question", "Search Explanation", "Search Topic" };
            
        ArrayList<Object> filterList = new ArrayList<>(filters.length);
        
        for (Object filter : filters) {
            
            filterList.add(Objects.requireNonNull(filter) );
            }
        
        List<Object> filtersList = Collections.unmodifiableList(filterList);
        
        filterSpinner.setAdapter(DialogFactory.createSpinnerAdapter(
            this, 
            filtersList, 
            true)
        );
        
        searchButton.setOnClickListener(new FragmentHolder(this, 2) );
        
        questionBox.setOnEditorActionListener(new IndexedEditorListener(this, 0x1) );
        
        boolean enabled = ActionForm.getInstance().getState().isEnabled();
        
        // True only when more than one subject exists; with a single subject the adapter is told
        // there are not multiple subjects.
        boolean attempted = false;
        
        if ( ActionForm.getInstance().subjects.size() > 1)
            attempted = true;
            
        SearchResultsAdapter adapter = new SearchResultsAdapter(0x1);
        adapter.results = new ArrayList<>();
        adapter.enabled = enabled;
        adapter.multipleSubjects = attempted;
        
        resultsAdapter = adapter;
        
        // The column count is computed once at creation, so the grid keeps it until the activity
        // is recreated.
        int spanCount = AppUtils2.calculateColumnCount();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        
        resultsRecyclerView.setLayoutManager(gridLayoutManager);
        resultsRecyclerView.setAdapter(resultsAdapter);
        
        AppUtils2.configureGridColumns(
            (GridLayout) findViewById(R.id.filterContainer)
        );
    
        }
    
    @Override
    public final String getScreenName() {
        
        return "question_search";
    }
        
    }
