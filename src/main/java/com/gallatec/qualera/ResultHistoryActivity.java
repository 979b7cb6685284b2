/*
 * Lists saved exam results in a grid and offers menu actions over them: delete all, result
 * analysis, topic and question analysis by subject, and sorting by date, score or percent. The
 * adapter's item list is the shared state: onCreate starts it empty, and each menu branch checks
 * that it is non-empty before acting. The view model's results are observed with a ResultObserver.
 * Topic and question analysis both go through showSubjectPicker, which hands the chosen subject to
 * an AnalysisCallback with mode 0 for topics and 1 for questions.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;
import com.qualera.db.ResultTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.ActionForm;
import unnamed.ActionListener;
import unnamed.AlertDialogBuilder;
import unnamed.AnalysisCallback;
import unnamed.AppUtils2;
import unnamed.BaseActivity;
import unnamed.DialogFactory;
import unnamed.Errors;
import unnamed.ListComparator;
import unnamed.ModelInfo;
import unnamed.ModelInfoFactory;
import unnamed.ResultAnalysisCallback;
import unnamed.ResultHistoryAdapter;
import unnamed.ResultHistoryViewModel;
import unnamed.ResultObserver;
import unnamed.ResultSupplier;
import unnamed.SubjectCallback;
import unnamed.SubjectPickListener;
import unnamed.TaskRunner;
import unnamed.ViewModelExtras;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProviderCompat;
import unnamed.ViewModelStoreCompat;

public class ResultHistoryActivity extends BaseActivity {
    public RecyclerView historyList;
    public ResultHistoryAdapter historyAdapter;

  // Lets the user pick one of the subjects found in the saved results.
  public final void showSubjectPicker(SubjectCallback callback) {
    // The adapter's list is the source; when it is empty a message is shown and no picker opens.
    List items = historyAdapter.items;
    if (items.size() == 0) {
      DialogFactory.showMessage(this, "No result is available.", "Select Subject To Analyze");
      return;
    }
    List subjects = new ArrayList<>();
    for (ResultTable table : (List<ResultTable>) items) {
      // Each table holds its subjects as one comma-separated string. For example, "Maths,English"
      // then "English,Physics" gives Maths, English, Physics after de-duplication, then English,
      // Maths, Physics after sorting.
      subjects.addAll(Arrays.asList(table.subjects.split(",")));
      // Duplicates are dropped after each table, keeping first occurrences; the list variable is
      // replaced by the new distinct list.
      subjects = (List) subjects.stream().distinct().collect(Collectors.toList());
    }
    Collections.sort(subjects);
    // The listener gets a copy in the same sorted order as the dialog's array, so a tapped
    // position maps to the matching subject.
    ArrayList subjectCopy = new ArrayList<>(subjects);
    AlertDialogBuilder builder = new AlertDialogBuilder(this);
    builder.setTitle("Select Subject To Analyze");
    builder.setItems((CharSequence[]) subjects.toArray(new String[0]), new SubjectPickListener(callback, subjectCopy, 1));
    builder.setNegativeButtonText("Cancel", null);
    builder.show();
  }

   @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_result_history);
    setToolbarTitle(getString(R.string.result_history_name));
    historyList = findViewById(R.id.recyclerView);
    ViewModelStoreCompat store = getViewModelStore();
    ViewModelFactory factory = getDefaultViewModelProviderFactory();
    ViewModelExtras extras = getDefaultViewModelCreationExtras();
    ViewModelProviderCompat provider = new ViewModelProviderCompat(store, factory, extras);
    ModelInfo modelInfo = ModelInfoFactory.of(ResultHistoryViewModel.class);
    String className = modelInfo.getQualifiedName();
    // A null qualified name means a local or anonymous class; the early return leaves the adapter
    // unset.
    if (className == null) {
      Errors.fail("Local and anonymous classes can not be ViewModels");
      return;
    }
    // The key follows AndroidX ViewModelProvider's default-key form, so the same stored instance
    // is returned when the activity is recreated.
    ResultHistoryViewModel viewModel = (ResultHistoryViewModel) provider.get(modelInfo,
        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
    viewModel.results.observe(this, new ResultObserver(this, 26));
    RecyclerView recyclerView = historyList;
    int columnCount = AppUtils2.calculateColumnCount();
    recyclerView.setLayoutManager(new GridLayoutManager(this, columnCount));
    boolean session = ActionForm.getInstance().getSession().isEnabled();
    ResultHistoryAdapter adapter = new ResultHistoryAdapter(1);
    // The list starts empty, so every menu action stays inactive until results are put into it.
    adapter.items = new ArrayList<>();
    adapter.sessionEnabled = session;
    historyAdapter = adapter;
    recyclerView.setAdapter(adapter);
   }


  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater menuInflater = getMenuInflater();
    menuInflater.inflate(R.menu.result_history_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // Each branch checks for an empty list first and does nothing silently in that case, without
    // any message.
    if (id == R.id.deleteAllMenu) {
      if (historyAdapter.items.size() != 0) {
        AlertDialogBuilder alertDialog = new AlertDialogBuilder(this);
        alertDialog.setTitleResource(R.string.delete_all);
        alertDialog.setMessage(R.string.all_result_will_be_deleted);
        // Only the confirmation dialog is built here; the positive button passes the click to
        // ActionListener with code 6.
        alertDialog.setPositiveButton(R.string.delete_name, new ActionListener(6));
        alertDialog.setNegativeButton(R.string.cancel, null);
        alertDialog.show();
      }
    } else if (id == R.id.resultAnalysisMenu) {
      if (historyAdapter.items.size() != 0) {
        ResultSupplier dataSupp = new ResultSupplier(this, 6);
        ResultAnalysisCallback taskCallback = new ResultAnalysisCallback(this, 1);
        // The supplier's work runs through TaskRunner, and the outcome goes to the analysis
        // callback.
        TaskRunner.execute(dataSupp, taskCallback);
      }
    } else if (id == R.id.topicAnalysisMenu) {
      if (historyAdapter.items.size() != 0) {
        SubjectCallback callback = new AnalysisCallback(this, 0);
        showSubjectPicker(callback);
      }
    } else if (id == R.id.questionAnalysisMenu) {
      if (historyAdapter.items.size() != 0) {
        SubjectCallback callback = new AnalysisCallback(this, 1);
        showSubjectPicker(callback);
      }
    } else if (id == R.id.sortByDateMenu) {
      if (historyAdapter.items.size() != 0) {
        // The sort happens in place on the adapter's own list, and refresh redraws it; comparator
        // codes 19, 20 and 21 go with date, score and percent score.
        Collections.sort(historyAdapter.items, new ListComparator(19));
        historyAdapter.refresh();
      }
    } else if (id == R.id.sortByScoreMenu) {
      if (historyAdapter.items.size() != 0) {
        Collections.sort(historyAdapter.items, new ListComparator(20));
        historyAdapter.refresh();
      }
    } else if (id == R.id.sortByPercentScoreMenu) {
      if (historyAdapter.items.size() != 0) {
        Collections.sort(historyAdapter.items, new ListComparator(21));
        historyAdapter.refresh();
      }
    }
    // Every handled or unhandled item still falls through to the superclass, whose return value is
    // passed on.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final String getPageName() {
    return "result_history";
  }
  
}
