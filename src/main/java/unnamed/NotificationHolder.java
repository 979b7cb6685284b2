/*
 * Looks up the row's views once, in the constructor, and makes the holder the click listener of
 * both round buttons. A tap then passes the ItemList, the row view, the tapped button, its
 * context, the row's position and the action index to ItemList.handleNotifyAction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvotro.nicev.RoundButton;
import com.gallatec.examguide.ncee.R;

/**
 * One notification row. The two buttons run the notification's first and second action.
 */
public final class NotificationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * The list that built this row; taps are handled through it rather than by the holder.
     */
    public final ItemList itemList;
    public final TextView title;
    public final TextView desc;
    public final TextView time;
    public final ImageView readIcon;
    public final ImageView imgCategory;
    public final RoundButton leftBtn;
    public final RoundButton rightBtn;

    public NotificationHolder(ItemList itemList, View view) {
        super(view);
        this.itemList = itemList;
        this.title = (TextView) view.findViewById(R.id.title_view);
        this.desc = (TextView) view.findViewById(R.id.desc_text);
        this.time = (TextView) view.findViewById(R.id.time_text);
        this.readIcon = (ImageView) view.findViewById(R.id.read_icon);
        this.imgCategory = (ImageView) view.findViewById(R.id.category_icon);
        // If the layout has no left_button or right_button, the lookup gives null and the listener
        // calls below throw.
        this.leftBtn = (RoundButton) view.findViewById(R.id.left_button);
        this.rightBtn = (RoundButton) view.findViewById(R.id.right_button);
        // Both buttons share one listener, and onClick tells them apart only by identity with
        // leftBtn, so any other view given this listener would run action 1.
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View btn) {
        // The left button runs action 0 and the right button action 1 of this row's notification.
        ItemList.handleNotifyAction(itemList, itemView, btn, btn.getContext(), getPosition(), btn == leftBtn ? 0 : 1);
    }
}
