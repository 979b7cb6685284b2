// Stand-in for RecyclerView.Recycler under its new name: wraps the real recycler.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewRecycler {
    public final RecyclerView.Recycler recycler;

    public ViewRecycler(RecyclerView.Recycler recycler) {
        this.recycler = recycler;
    }

    public View viewForPosition(int position) {
        return recycler.getViewForPosition(position);
    }
}
