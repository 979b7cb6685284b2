package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;

/**
 * One exam of the exam list. A tap hands the row's position to the list's selection listener.
 */
public final class ExamListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ItemList itemList;
    public final ImageView iconView;
    public final TextView title;
    public final TextView qtnCount;
    public final TextView year;

    public ExamListHolder(ItemList itemList, View view) {
        super(view);
        this.itemList = itemList;
        this.iconView = (ImageView) view.findViewById(R.id.icon_view);
        this.title = (TextView) view.findViewById(R.id.title_view);
        this.qtnCount = (TextView) view.findViewById(R.id.question_count);
        this.year = (TextView) view.findViewById(R.id.year_text);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ((TabSelectListener) itemList.source).onTabSelected(getPosition());
    }
}
