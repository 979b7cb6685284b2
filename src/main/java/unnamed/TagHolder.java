package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;

/**
 * One row of a tag list: the tag's name, and a delete button whose tag is the row's item
 * (ViewClickDispatcher type 22).
 */
public final class TagHolder extends RecyclerView.ViewHolder {
    public final TagList tagList;
    public final TextView title;
    public final View deleteButton;

    public TagHolder(TagList tagList, View view) {
        super(view);
        this.tagList = tagList;
        this.title = (TextView) view.findViewById(R.id.title_view);
        this.deleteButton = view.findViewById(R.id.delete_btn);
        this.deleteButton.setOnClickListener(new ViewClickDispatcher(this, 22));
    }
}
