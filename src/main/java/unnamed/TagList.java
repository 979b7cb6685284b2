package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists lecture topics or tags as rows. A row tap goes to the select listener; where a tag adapter
 * is set, each row also has a delete button (ViewClickDispatcher type 22).
 */
public final class TagList extends RecyclerView.Adapter<TagHolder> {
    public ArrayList topics = new ArrayList();
    /** Progress per topic, kept by the subject controller. */
    public HashMap tracker = new HashMap();
    public SubjectController controller;
    public TagAdapter selectListener;
    /** Removes tags; null for a list without delete buttons. */
    public TagAdapter adapter;

    @Override
    public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_list_item, parent, false);
        return new TagHolder(this, view);
    }

    @Override
    public void onBindViewHolder(TagHolder holder, int position) {
        TagItem item = (TagItem) topics.get(position);
        holder.title.setText(item.name);
        holder.deleteButton.setTag(item);
        holder.deleteButton.setVisibility(adapter == null ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new TagClick(this, item));
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    /** Rebinds every row after the topics were replaced. */
    public void d() {
        notifyDataSetChanged();
    }

    /** Rebinds every row after a tag was removed. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /** Hands a tapped row's item to the list's select listener. */
    public static final class TagClick implements View.OnClickListener {
        public final TagList list;
        public final TagItem item;

        public TagClick(TagList list, TagItem item) {
            this.list = list;
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            if (list.selectListener != null) {
                list.selectListener.onTagSelected(item);
            }
        }
    }
}
