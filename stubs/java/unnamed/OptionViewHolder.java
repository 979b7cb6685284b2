// Stand-in for media3's sub-settings view holder: the row's text and check views.
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;

public class OptionViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public final View checkView;

    public OptionViewHolder(View itemView) {
        super(itemView);
        this.textView = itemView.findViewById(R.id.exo_text);
        this.checkView = itemView.findViewById(R.id.exo_check);
    }
}
