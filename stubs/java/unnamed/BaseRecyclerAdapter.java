// Stand-in for RecyclerView.Adapter under its new name: hands on to the real adapter, typed for ItemViewHolder.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public BaseRecyclerAdapter() {
        super();
    }
}
