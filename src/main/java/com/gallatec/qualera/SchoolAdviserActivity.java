/*
 * Runs a two-page school adviser on a pager that the user cannot swipe. showPage is the only place
 * the page changes, and the back key steps down one page. Page 0 loads data in the background with
 * a progress dialog whenever cachedResults is null. Page 1 reads the two spinners, picks the
 * school entry at the subject's position, and shows results from SchoolCache or fetches them with
 * ResultSupplier. This class never assigns subjectSpinner or optionSpinner, yet showPage(1) reads
 * both.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;
import com.qualera.gen.CustomViewPager;

import java.util.LinkedHashMap;

import unnamed.AppAlertDialog;
import unnamed.ArrayUtils;
import unnamed.BaseActivity;
import unnamed.DataSupplier;
import unnamed.DialogFactory;
import unnamed.FragmentHolder;
import unnamed.PageTransformer;
import unnamed.ResultSupplier;
import unnamed.SchoolAdviserPagerAdapter;
import unnamed.SchoolCache;
import unnamed.SchoolData;
import unnamed.SchoolEntry;
import unnamed.SchoolResultHandler;
import unnamed.TaskCallback;
import unnamed.TaskRunner;

public class SchoolAdviserActivity extends BaseActivity {
    public CustomViewPager pager;
    public View pageOneView;
    public View pageTwoView;
    public SchoolAdviserPagerAdapter pagerAdapter;
    public Spinner subjectSpinner;
    public Spinner optionSpinner;
    public SchoolAdviserActivity activity;
    /**
     * Null makes page 0 start a background load; nothing in this class sets it, so each visit to
     * page 0 loads again.
     */
    public LinkedHashMap cachedResults = null;
    /**
     * Only 0 and 1 have handling in showPage; the back key lowers it by one.
     */
    public int currentPage = 0;
    public AppAlertDialog loadingDialog;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_adviser);
        activity = this;
        LayoutInflater inflater = LayoutInflater.from(this);
        // The page is inflated without a parent, so its layout params are set here to fill both
        // width and height.
        pageOneView = inflater.inflate(R.layout.school_adviser_page1, null);
        pageOneView.setLayoutParams(new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        pageTwoView = inflater.inflate(R.layout.school_adviser_page2, null);
        pageTwoView.setLayoutParams(new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        String title = getString(R.string.school_adviser_name);
        Toolbar toolbar = findViewById(R.id.toolbar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
        // A gravity of 0 clears any gravity on the toolbar before it becomes the action bar.
        layoutParams.gravity = 0;
        toolbar.setLayoutParams(layoutParams);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(title);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new FragmentHolder(this, 7));
        pager = findViewById(R.id.viewpager);
        pager.setPageTransformer(new PageTransformer(6));
        pagerAdapter = new SchoolAdviserPagerAdapter(this);
        // With swiping off, only showPage moves the pager.
        pager.setPagingEnabled(false);
        pager.setAdapter(pagerAdapter);
        showPage(currentPage);
        
    }

    public final void showPage(int page) {
        currentPage = page;
        if (page == 0) {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setSubtitle("");
            pager.setCurrentItem(currentPage);
            if (cachedResults == null) {
                // Any earlier dialog is dismissed before the field is replaced, so no dialog is
                // left open without a reference.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                loadingDialog = DialogFactory.createProgressDialog(this);
                TaskRunner.execute(new DataSupplier(13), new TaskCallback(this, 16));
            }
        } else if (page == 1) {
            RecyclerView recyclerView = pageTwoView.findViewById(R.id.recyclerView);
            // A fresh layout manager is set each time page 1 is shown.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            String selectedSubject = subjectSpinner.getSelectedItem().toString();
            String selectedPicker = optionSpinner.getSelectedItem().toString();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            loadingDialog = DialogFactory.createProgressDialog(this);
            // The subject's position in SchoolData.subjects is used as the index into
            // SchoolData.schools, so the two arrays must line up. For example, the subject at
            // index 2 selects schools[2].
            int subjectIndex = ArrayUtils.indexOf(SchoolData.subjects, selectedSubject);
            SchoolEntry key = SchoolData.schools[subjectIndex];
            SchoolResultHandler resultHandler = new SchoolResultHandler(1, this, this, recyclerView, selectedPicker);
            // A cached entry is handled at once on this thread; otherwise the lookup runs in the
            // background and its result goes through a TaskCallback to the same handler.
            if (SchoolCache.entries.containsKey(key)) {
                resultHandler.handle(SchoolCache.get(key));
            } else {
                TaskRunner.execute(new ResultSupplier(key, 8), new TaskCallback(resultHandler, 17));
            }
            
        }
    }
    
    // Goes back one page, or leaves the screen from the first page
    @Override
    public final void onBackPressed() {
        if (currentPage == 0) {
            super.onBackPressed();
        } else {
            // From page 1 this goes to page 0, which starts a reload only if cachedResults is
            // still null.
            currentPage -= 1;
            showPage(currentPage);
        }
    }

    @Override
    public final String getPageName() {
        return "school_finder";
    }
}
