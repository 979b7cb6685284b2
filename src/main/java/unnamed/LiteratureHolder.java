package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;

/**
 * One chapter row of the literature list. A tap opens the chapter at this row's position
 * (ViewClickDispatcher type 24).
 */
public final class LiteratureHolder extends RecyclerView.ViewHolder {
    public final ContentAdapter adapter;
    public final TextView title;
    /** The row's position in the adapter's items, set on each bind. */
    public int position;

    public LiteratureHolder(ContentAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.title = (TextView) view.findViewById(R.id.title_view);
        view.setOnClickListener(new ViewClickDispatcher(this, 24));
    }
}
