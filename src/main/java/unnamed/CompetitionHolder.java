/*
 * Holds the views of one challenge-round row, which are looked up once when the row is created. A
 * tap on the row goes through ViewClickDispatcher type 10, which gets this holder and so its list
 * and views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvotro.nicev.RoundButton;
import com.gallatec.examguide.ncee.R;

/**
 * One round of the challenge list. A tap opens that round (ViewClickDispatcher type 10).
 */
public final class CompetitionHolder extends RecyclerView.ViewHolder {
    public final ItemList itemList;
    public final TextView roundTxt;
    public final TextView date;
    public final RoundButton status;
    public final TextView linkLabel;

    public CompetitionHolder(ItemList itemList, View view) {
        super(view);
        this.itemList = itemList;
        this.roundTxt = (TextView) view.findViewById(R.id.round_text);
        this.date = (TextView) view.findViewById(R.id.date_text);
        this.status = (RoundButton) view.findViewById(R.id.status_button);
        this.linkLabel = (TextView) view.findViewById(R.id.link_label);
        // The whole row view is the tap target, not just one of its child views.
        view.setOnClickListener(new ViewClickDispatcher(this, 10));
    }
}
