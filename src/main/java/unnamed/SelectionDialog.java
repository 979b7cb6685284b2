/*
 * Builds the dialog each time show is called, reading the fields once, so they must be set before
 * then. picked holds the chosen names and shown the names the list currently displays, which the
 * search box narrows in place. recheck copies picked onto the rows by name. OK checks minSelection
 * and then passes picked, reordered to match names, to the callback.
 */
package unnamed;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A list dialog for picking items by name, one or several (mode 1 or multiSelect), optionally
 * with a search box. selectedItems starts checked; OK hands the picked names, in list order, to
 * the callback once at least minSelection are picked.
 */
public class SelectionDialog {
    public final Activity activity;
    public final String title;
    public final ArrayList names;
    public final SubjectsCallback callback;
    public List selectedItems = new ArrayList();
    public String itemName = "Item";
    public int minSelection = 0;
    public int mode = 0;
    public boolean multiSelect = false;
    public boolean searchable = false;

    public SelectionDialog(Activity activity, String title, ArrayList names, SubjectsCallback callback) {
        this.activity = activity;
        this.title = title;
        this.names = names;
        this.callback = callback;
    }

    public final void show() {
        // Either flag makes the list multiple-choice; otherwise at most one name is kept.
        final boolean multiple = multiSelect || mode == 1;
        final ArrayList<String> picked = new ArrayList<>();
        // Only preselected names that also appear in names start checked.
        for (Object name : selectedItems) {
            if (names.contains(name)) {
                picked.add((String) name);
            }
        }
        // The adapter displays this list itself, so the filter below edits it in place and then
        // notifies the adapter.
        final ArrayList<String> shown = new ArrayList<>();
        for (Object name : names) {
            shown.add((String) name);
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        final ListView listView = new ListView(activity);
        listView.setChoiceMode(multiple ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
                multiple ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_single_choice, shown);
        listView.setAdapter(adapter);
        // Check marks belong to row positions, not names, so they must be rebuilt whenever the
        // rows change. For example, with picked holding "B" and the filter leaving only "B", row 0
        // becomes checked.
        final Runnable recheck = () -> {
            for (int i = 0; i < shown.size(); i++) {
                listView.setItemChecked(i, picked.contains(shown.get(i)));
            }
        };
        // The ListView has already toggled the row before this runs, and the listener copies that
        // state into picked. In single mode picked is cleared first, so the tapped name replaces
        // the earlier one.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String name = shown.get(position);
            if (!multiple) {
                picked.clear();
            }
            if (listView.isItemChecked(position)) {
                if (!picked.contains(name)) {
                    picked.add(name);
                }
            } else {
                picked.remove(name);
            }
        });
        if (searchable) {
            EditText search = new EditText(activity);
            search.setHint("Search " + itemName);
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty query lists every name again.
                    String query = s.toString().trim().toLowerCase();
                    shown.clear();
                    for (Object name : names) {
                        if (((String) name).toLowerCase().contains(query)) {
                            shown.add((String) name);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Names hidden by the filter stay in picked, and their checks return when they
                    // show again.
                    recheck.run();
                }
            });
            layout.addView(search);
        }
        layout.addView(listView);
        recheck.run();
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(layout)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("OK", null)
                .create();
        // The click handler is set once the dialog is shown, replacing the default one, so a
        // failed minimum check shows a toast and leaves the dialog open.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (picked.size() < minSelection) {
                Toast.makeText(activity, "Select at least " + minSelection + " " + itemName.toLowerCase(), Toast.LENGTH_SHORT).show();
                return;
            }
            // The order of names is kept, not the tap order: with names A, B, C and picked C, A,
            // the result is A, C.
            ArrayList result = new ArrayList();
            for (Object name : names) {
                if (picked.contains(name)) {
                    result.add(name);
                }
            }
            dialog.dismiss();
            callback.onSubjectsLoaded(result);
        }));
        dialog.show();
    }
}
