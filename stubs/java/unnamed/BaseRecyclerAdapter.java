// Stand-in for RecyclerView.Adapter under its new name: hands on to the real adapter, typed for RecyclerView.ViewHolder.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public BaseRecyclerAdapter() {
        super();
    }
}
