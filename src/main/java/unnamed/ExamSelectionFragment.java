/*
 * Shows the host activity's exam choices as a grid. onAttach keeps the SelectExamActivity host,
 * and every later step reads from it. onCreateView builds a full-size RecyclerView in code, with
 * no layout file. onViewCreated wraps the host's choices list in an ItemList, attaches the grid
 * layout and adapter, then submits a background job whose result reaches a ResultDispatcher
 * holding the same list. onConfigurationChanged lets AppUtils2 re-apply the column count after
 * rotation or a size change.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.qualera.SelectExamActivity;

import java.util.ArrayList;

public class ExamSelectionFragment extends BaseFragment {
    public SelectExamActivity activity;
    public RecyclerView recyclerView;
    public ItemList examAdapter;

    @Override
    public final void onAttach(Context context){
        super.onAttach(context);
        // Only a SelectExamActivity host is stored; any other context is handed to HostCheck, and
        // activity stays null.
        if (context instanceof SelectExamActivity) {
            activity=(SelectExamActivity)context;
        } else {
            HostCheck.onWrongHost(context);
        }
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup c, Bundle s){
        recyclerView=new RecyclerView(requireContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        return recyclerView;
    }

    @Override public final void onViewCreated(View view, Bundle savedInstanceState){
        ArrayList choices = activity.choices;
        ItemList adapter = new ItemList(5);
        new ArrayList();
        // The adapter holds the host's own list rather than a copy, so changes the
        // ResultDispatcher makes to choices show up in the grid after a refresh.
        adapter.items = choices;
        this.examAdapter = adapter;
        adapter.source = new TabSelectListener(this, 15);

        int columns = AppUtils2.calculateColumnCount();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), columns);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(examAdapter);

        ResultDispatcher resultDispatcher = new ResultDispatcher(this, 13, choices);
        // The job runs away from the UI thread, and JobResultCallback forwards its outcome to the
        // dispatcher built just above.
        TaskRunner.submit(new BackgroundJob(true), new JobResultCallback(resultDispatcher, 1));
    }

    @Override public final void onResume(){
        super.onResume();
        activity.updateToolbar("Select Exam", "", true);
    }

    @Override public final void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        AppUtils2.applyGridColumns(recyclerView);
    }
}
