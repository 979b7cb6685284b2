/*
 * A RecyclerView adapter that lists option labels and marks the row at selectedIndex as selected,
 * with its check view shown. Each bind attaches a click listener carrying that row's position.
 * Rows are inflated from the settings list item layout in the owner's context.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;

public final class SpeedOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SettingsHostView owner;
    public final String[] options;
    /**
     * The row shown as selected; rows bound after a change to it show the new state.
     */
    public int selectedIndex;
    public final float[] speeds;

    public SpeedOptionsAdapter(SettingsHostView hostView, String[] strArr, float[] fArr) {
        this.owner = hostView;
        this.options = strArr;
        this.speeds = fArr;
    }

    @Override
    public final int getItemCount() {
        return this.options.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int i) {
        OptionViewHolder holder = (OptionViewHolder) itemViewHolder;
        int i2 = this.selectedIndex;
        View view = holder.checkView;
        View view2 = holder.itemView;
        // Guards positions beyond the labels; such a row would keep its previous text.
        if (i < this.options.length) {
            holder.textView.setText(this.options[i]);
        }
        if (i == i2) {
            view2.setSelected(true);
            view.setVisibility(0);
        } else {
            view2.setSelected(false);
            // INVISIBLE (4) rather than GONE keeps the check's space, so the labels stay aligned.
            view.setVisibility(4);
        }
        // A new listener is set on each bind, so a recycled view reports its current position.
        view2.setOnClickListener(new OptionClickListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new OptionViewHolder(LayoutInflater.from(this.owner.getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, viewGroup, false));
    }
}
