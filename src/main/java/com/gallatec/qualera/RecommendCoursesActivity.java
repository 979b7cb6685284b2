/*
 * Runs a course recommendation screen in one fragment container. onCreate builds an empty
 * recommendation filter with a competition level of 5, creates both fragments up front and shows
 * the result fragment. pageState records which page is shown. At 1 the back key leaves the screen;
 * at any other value it puts the result fragment back and resets the state to 1.
 */
package com.gallatec.qualera;

import android.os.Bundle;

import com.gallatec.examguide.ncee.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.BaseActivity;
import unnamed.FragmentManagerCompat;
import unnamed.FragmentTransactionCompat;
import unnamed.RecommendChoiceFragment;
import unnamed.CourseSelectionFragment;
import unnamed.RecommendationFilter;

public class RecommendCoursesActivity extends BaseActivity {
    /**
     * 1 means the result fragment is showing; this class never sets any other value, and back
     * handling treats every other value as a second page.
     */
    public int pageState = 1;
    public RecommendChoiceFragment resultFragment;
    public CourseSelectionFragment secondaryFragment;
    public LinkedHashMap courseCache = null;
    public RecommendationFilter recommendationData;


  @Override
  public final void onBackPressed() {
    if (pageState == 1) {
      super.onBackPressed();
    } else {
      // Reset before the swap so the next back press takes the super path and leaves the screen.
      pageState = 1;
      FragmentManagerCompat fragmentManager = getFragmentManagerCompat();
      FragmentTransactionCompat fragmentTransaction = new FragmentTransactionCompat(fragmentManager);
      fragmentTransaction.replace(R.id.main_fragment, resultFragment, "result_fragment");
      fragmentTransaction.commit(false);
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recommend_courses);
    setToolbarTitle(getString(R.string.recommend_courses));
    // Collections start empty and the catchment area is an empty string rather than null, so later
    // readers of the filter get no nulls from these fields.
    RecommendationFilter data = new RecommendationFilter();
    data.waecGrades = new LinkedHashMap<>();
    data.jambSubjects = new ArrayList<>();
    data.faculties = new ArrayList<>();
    data.owners = new ArrayList<>();
    data.states = new ArrayList<>();
    data.catchmentArea = "";
    data.competitionLevel = 5;
    recommendationData = data;
    resultFragment = new RecommendChoiceFragment();
    secondaryFragment = new CourseSelectionFragment();

    FragmentManagerCompat fragmentManager = getFragmentManagerCompat();
    FragmentTransactionCompat fragmentTransaction = new FragmentTransactionCompat(fragmentManager);
    fragmentTransaction.reorderingAllowed = true;
    // A recreated screen starts afresh, so the restored page is replaced (2), not added over (1).
    fragmentTransaction.addOperation(R.id.main_fragment, resultFragment, "result_fragment", savedInstanceState == null ? 1 : 2);
    fragmentTransaction.commit(false);
  }

  @Override
  public final String getPageName() {
    return "recommend_courses";
  }
}
