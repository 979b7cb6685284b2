/*
 * Keeps the bookmark list in step with the bookmark table. The observer on observeBookmarks
 * replaces `bookmarks`, rebuilds the subject spinner from the subjects found and calls
 * loadBookmarks, which refills `shown` and the list adapter. Taps, menu deletes and the snackbar
 * check all read `shown`, so it must hold the listed rows in the order they are listed. Nothing
 * here reloads after a delete; the list changes only when the observer next runs.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.gallatec.examguide.ncee.R;
import com.google.android.material.snackbar.Snackbar;
import com.qualera.db.AppDB;
import com.qualera.db.BookmarkTable;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlertDialogBuilder;
import unnamed.AppUiHelper;
import unnamed.ArrayUtils;
import unnamed.BaseActivity;
import unnamed.ItemSelectionHandler;
import unnamed.ResultSupplier;
import unnamed.SnackbarUtil;
import unnamed.TaskRunner;

/**
 * The saved questions. The spinner filters them by subject ("All" shows every one); a tap opens
 * the bookmarked question as a page. The menu's Delete All, once confirmed, deletes the bookmarks
 * shown: all of them, or those of the subject chosen.
 */
public class BookmarkActivity extends BaseActivity {
    public static final String ALL = "All";

    public Spinner filterSpinner;
    public ListView listView;
    /**
     * Starts at ALL so the first load lists every bookmark, and is kept across observer runs so
     * the chosen subject is restored after each reload.
     */
    public String currentFilter = ALL;
    /** Every stored bookmark, newest first as the table returns them. */
    public List bookmarks = new ArrayList();
    /** The bookmarks the list shows now. */
    public final ArrayList shown = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setId(R.id.toolbar);
        layout.addView(toolbar);
        filterSpinner = new Spinner(this);
        listView = new ListView(this);
        layout.addView(filterSpinner);
        // Zero height with weight 1 gives the list all the height left under the toolbar and
        // spinner.
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
        setContentView(layout);
        setToolbarTitle("Bookmarks");
        filterSpinner.setOnItemSelectedListener(new ItemSelectionHandler(this, 1));
        // The position indexes `shown`, which loadBookmarks fills in the same order as the titles
        // it hands the adapter.
        listView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) ->
                openBookmark((BookmarkTable) shown.get(position)));
        AppDB.getDatabase().bookmarkDao().observeBookmarks().observe(this, rows -> {
            // A null delivery is treated as no bookmarks, so the spinner falls back to just ALL.
            bookmarks = rows == null ? new ArrayList() : (List) rows;
            ArrayList subjects = new ArrayList();
            subjects.add(ALL);
            for (Object row : bookmarks) {
                String subject = ((BookmarkTable) row).subject;
                if (!subjects.contains(subject)) {
                    subjects.add(subject);
                }
            }
            // A new adapter loses the old selection, so the remembered filter is selected again
            // next.
            filterSpinner.setAdapter(AppUiHelper.createSpinnerAdapter(this, subjects, true));
            int index = subjects.indexOf(currentFilter);
            // A subject with no bookmarks left, for example after its last one was deleted, is not
            // in the list, so index is -1 and the spinner falls back to ALL at 0.
            filterSpinner.setSelection(index < 0 ? 0 : index);
            loadBookmarks(currentFilter);
        });
    }

    /** Shows the bookmarks of a subject, or all of them. */
    public final void loadBookmarks(String filter) {
        // The spinner's selection wins over the argument; the argument is used only while the
        // spinner has nothing selected.
        Object selected = filterSpinner.getSelectedItem();
        currentFilter = selected != null ? selected.toString() : filter;
        shown.clear();
        ArrayList titles = new ArrayList();
        for (Object row : bookmarks) {
            BookmarkTable bookmark = (BookmarkTable) row;
            if (currentFilter.equals(ALL) || currentFilter.equals(bookmark.subject)) {
                shown.add(bookmark);
                // Each title joins subject, season and question number with " > ".
                titles.add(bookmark.subject + " > " + bookmark.season + " > " + bookmark.questionNo);
            }
        }
        listView.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, titles));
    }

    /** Builds the question page off the main thread and shows it; an unknown paper shows nothing. */
    public final void openBookmark(BookmarkTable bookmark) {
        TaskRunner.execute(new ResultSupplier(bookmark, 0), html -> {
            // A null or empty page opens no dialog.
            if (html == null || ((String) html).length() == 0) {
                return;
            }
            WebView webView = new WebView(this);
            ArrayUtils.loadHtml(webView, (String) html);
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setView((View) webView);
            builder.setNegativeButton(com.gallatec.examguide.ncee.R.string.close, null);
            builder.show();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.result_bookmark_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.deleteAllMenu) {
            // With nothing to delete, no dialog is shown, only a snackbar.
            if (shown.isEmpty()) {
                SnackbarUtil.makeText(listView, getString(R.string.no_bookmark), Snackbar.LENGTH_LONG).show();
            } else {
                // The flag and ids are captured when the dialog opens, so confirming deletes the
                // bookmarks listed then, even if the list changes before the tap.
                final boolean all = currentFilter.equals(ALL);
                final ArrayList ids = new ArrayList();
                for (Object row : shown) {
                    ids.add(((BookmarkTable) row).id);
                }
                AlertDialogBuilder builder = new AlertDialogBuilder(this);
                builder.setTitleRes(R.string.delete_all);
                builder.setMessageRes(all ? R.string.all_bookmark_will_be_deleted : R.string.bookmarks_shown_will_be_deleted);
                builder.setPositiveButton(R.string.delete_name, (dialog, which) -> TaskRunner.execute(() -> {
                    if (all) {
                        // With ALL chosen the whole table is cleared rather than deleting by id.
                        AppDB.getDatabase().bookmarkDao().deleteAll();
                    } else {
                        AppDB.getDatabase().bookmarkDao().deleteByIds(ids);
                    }
                    // The task's result is not used, so no callback is given.
                    return null;
                }, null));
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
            }
        }
        // Every item, Delete All included, still goes on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getPageName() {
        return "bookmarks";
    }
}
