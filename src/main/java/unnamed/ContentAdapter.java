/*
 * RecyclerView adapter whose constructor argument fixes one row layout for the whole list. Mode 0
 * shows literature rows titled from map-entry keys, and any other mode shows physics-lab rows with
 * a fixed icon and title.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;

import java.util.ArrayList;
import java.util.Map;

public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The element type must match viewType: Map.Entry<String, String> for mode 0 and PhysicsItem
     * otherwise, or binding throws ClassCastException; the list must be assigned before the
     * adapter is first asked for its count.
     */
    public ArrayList items;

    public final int viewType;

    public ContentAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Switches on the constructor's mode, not the viewType parameter, so every row of one
        // adapter gets the same layout.
        switch (this.viewType) {
            case 0:
                view = inflater.inflate(R.layout.fragment_literature, parent, false);

                return new LiteratureHolder(this, view);
            default:
                view = inflater.inflate(R.layout.icon_name_adapter, parent, false);
                return new PhysicsHolder(this, view);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (  viewType) {
            case 0:
                LiteratureHolder vh = (LiteratureHolder) holder;
                Map.Entry<String, String> entry = (Map.Entry<String, String>) items.get(position);
                // The key is lowercased before normalize; an entry whose key is "ABC" is
                // normalized from "abc".
                vh.title.setText(StringUtils.normalize(entry.getKey().toLowerCase()));
                vh.position = position;
                break;
            default:
                // Every row in this mode gets the same icon and title, whatever its item holds.
                PhysicsHolder p = (PhysicsHolder) holder;
                PhysicsItem entry2 = (PhysicsItem) items.get(position);
                ImageView icon = p.icon;
                icon.setImageResource(R.drawable.physicslab);
                p.title.setText("Physics Virtual Lab");
        }

    }

    @Override
    public final int getItemCount() {
        // Both modes count the same list, so the row count is always items.size().
        switch (  viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }

    }
}
