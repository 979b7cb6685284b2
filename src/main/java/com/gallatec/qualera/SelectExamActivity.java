/*
 * Lets the user pick an exam and then a subject inside one fragment container. Choices come from
 * each session's primary exam and, when present, its secondary exam. The pick is kept in the view
 * model's selectedExam, so a recreated screen with a pick already made skips the start-up choice.
 * With exactly one choice it is picked at once and the subject fragment replaces the container
 * with no back-stack entry. Otherwise ExamSelectionFragment shows, and selectItem adds the subject
 * fragment to the back stack.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.gallatec.examguide.ncee.R;

import java.util.ArrayList;

import unnamed.ActionForm;
import unnamed.ActionRunnable;
import unnamed.BackPressedCallback;
import unnamed.IntentUtil;
import unnamed.DialogBox;
import unnamed.Errors;
import unnamed.ExamItem;
import unnamed.ExamSelectionFragment;
import unnamed.FragmentManagerCompat;
import unnamed.FragmentTransactionCompat;
import unnamed.SelectSubjectFragment;
import unnamed.SessionEntry;
import unnamed.ViewModelExtras;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProviderCompat;
import unnamed.ViewModelStoreCompat;
import unnamed.ModelInfo;
import unnamed.ModelInfoFactory;

public class SelectExamActivity extends IntentUtil {
    public DialogBox selectionViewModel;
    // Exams collected from the sessions, one entry per selectable exam.
    public ArrayList choices = new ArrayList();
    public BackPressedCallback backPressedCallback;

   @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_exam);
    FrameLayout fragmentContainer = findViewById(R.id.fragmentView);
    // The list is reset here, so recreation never adds duplicate choices.
    choices = new ArrayList();
    ViewModelStoreCompat store = getViewModelStore();
    ViewModelFactory factory = getDefaultViewModelProviderFactory();
    ViewModelExtras extras = getDefaultViewModelCreationExtras();
    ViewModelProviderCompat provider =
    new ViewModelProviderCompat(store, factory, extras);
    ModelInfo modelInfo = ModelInfoFactory.of(DialogBox.class);
    String className = modelInfo.getQualifiedName();
    if (className == null) {
      Errors.fail("Local and anonymous classes can not be ViewModels");
      return;
    }
    selectionViewModel = (DialogBox) provider.get(modelInfo,
        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
    ArrayList sessionEntries = ActionForm.getInstance().sessions;
    for (int i = 0, size = sessionEntries.size(); i < size; i++) {
      SessionEntry entry = (SessionEntry) sessionEntries.get(i);
      // One session can give zero, one or two choices: the primary exam when it is non-null, and
      // the secondary one when hasSecondary() holds.
      if (entry.primary != null) {
        choices.add(new ExamItem(entry.primary));
      }
      if (entry.hasSecondary()) {
        choices.add(new ExamItem(entry.secondary));
      }
    }
    // A non-null value means an earlier pick survived recreation, so no fragment is placed here.
    if (selectionViewModel.selectedExam.value == null) {
      // With exactly one choice, for example one session with only a primary exam, it is picked
      // without asking. Zero choices also take the else branch and show the selection fragment.
      if (choices.size() == 1) {
        selectItem((ExamItem) choices.get(0));
      } else {
        FragmentManagerCompat fragmentManager = getFragmentManagerCompat();
        FragmentTransactionCompat fragmentTransaction =
        new FragmentTransactionCompat(fragmentManager);
        // fade transition
        fragmentTransaction.transition = 4099;
        fragmentTransaction.replace(R.id.fragmentView, new ExamSelectionFragment(), "SelectExam");
        fragmentTransaction.commit(false);
      }
    }
    // The callback is tied to this activity's lifecycle, so the dispatcher drops it when the
    // activity is destroyed.
    backPressedCallback = new BackPressedCallback(this, 3);
    getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    setupToolbar(getString(R.string.select_exam), new ActionRunnable(this, 4));
  }

  /**
   * Stores the item in the view model first, so the subject fragment can read it through
   * getSelectedItem.
   */
  public final void selectItem(ExamItem item) {
    selectionViewModel.selectedExam.value = item;
    // With a single choice there is no exam list to return to, so no back-stack entry is added.
    if (choices.size() == 1) {
      FragmentManagerCompat fragmentManager = getFragmentManagerCompat();
      FragmentTransactionCompat fragmentTransaction =
         new FragmentTransactionCompat(fragmentManager);
      fragmentTransaction.transition = 4099;
      fragmentTransaction.replace(R.id.fragmentView, new SelectSubjectFragment(), "SelectSubject");
      fragmentTransaction.commit(false);
    } else {
      FragmentManagerCompat fragmentManager = getFragmentManagerCompat();
      FragmentTransactionCompat fragmentTransaction =
          new FragmentTransactionCompat(fragmentManager);
      fragmentTransaction.transition = 4099;
      fragmentTransaction.replace(R.id.fragmentView, new SelectSubjectFragment(), "SelectSubject");
      // The back-stack entry makes a back press pop the subject fragment and restore the exam
      // list.
      fragmentTransaction.addToBackStack(null);
      fragmentTransaction.commit(false);
    }
  }

  public final void updateToolbar(String title, String toolbarItem, boolean visible) {
    Toolbar toolbar = findViewById(R.id.toolbar);
    // GONE, unlike INVISIBLE, also frees the toolbar's space in the layout.
    toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    setTitle(title);
    toolbar.setTitle(title);
    toolbar.setSubtitle(toolbarItem);
  }
  
  public final ExamItem getSelectedItem() {
    // Null until selectItem has run, in this activity or in an earlier one whose view model was
    // kept.
    return (ExamItem) selectionViewModel.selectedExam.value;
  }

  @Override
  public final String getPageName() {
    return "select_exam";
  }
  
}
