/*
 * Keeps a material row's title, date and size views, looked up once when the holder is made so the
 * list can fill them on each bind. Every tap on the row goes to a ViewClickDispatcher of type 11
 * that holds this holder.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;

/**
 * One downloadable material row. A tap submits or opens the item (ViewClickDispatcher type 11).
 */
public final class AnswerHolder extends RecyclerView.ViewHolder {
    public final ItemList itemList;
    public final TextView title;
    public final TextView date;
    public final TextView sizeText;

    public AnswerHolder(ItemList itemList, View view) {
        super(view);
        this.itemList = itemList;
        this.title = (TextView) view.findViewById(R.id.title_view);
        this.date = (TextView) view.findViewById(R.id.date_text);
        this.sizeText = (TextView) view.findViewById(R.id.size_text);
        view.setOnClickListener(new ViewClickDispatcher(this, 11));
    }
}
