package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;

/**
 * One physics lab row of a ContentAdapter: an icon and a title. A tap opens the companion science
 * app's store page, where the lab runs.
 */
public final class PhysicsHolder extends RecyclerView.ViewHolder {
    public final ContentAdapter adapter;
    public final ImageView icon;
    public final TextView title;

    public PhysicsHolder(ContentAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.icon = (ImageView) view.findViewById(R.id.icon_view);
        this.title = (TextView) view.findViewById(R.id.title_view);
        view.setOnClickListener(clicked -> AppUtils2.openStore(clicked.getContext()));
    }
}
