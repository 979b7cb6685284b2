/*
 * Sends the lecture screen's full topic list and the current query text to the fragment's
 * searchFilter, on submit and on every keystroke alike.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

/** Filters the lecture screen's topic list as the search text changes. */
public final class TopicSearchListener implements SearchView.OnQueryTextListener {
    public final LectureMaterialFragment fragment;

    public TopicSearchListener(LectureMaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        fragment.searchFilter.filter(fragment.activity.subjectController.topics, query);
        // Returning true marks the submit as handled, so SearchView does not run its own default
        // action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.searchFilter.filter(fragment.activity.subjectController.topics, newText);
        return true;
    }
}
