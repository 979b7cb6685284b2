package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.qualera.ProActActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The classroom subject rows. all holds every classroom subject; items those the learner has
 * chosen, in classroom order. A tap opens the subject (ViewClickDispatcher type 21).
 */
public class ReviewList extends RecyclerView.Adapter<ReviewHolder> {
    public final List all;
    public final ArrayList items = new ArrayList();

    public ReviewList(List all) {
        this.all = all;
        items.addAll(all);
    }

    public final ArrayList getNames() {
        ArrayList names = new ArrayList();
        for (Object item : all) {
            names.add(((ReviewItem) item).name);
        }
        return names;
    }

    /** Shows only the chosen subjects (names as saved in the preferences). */
    public final void setSubjects(List subjects) {
        items.clear();
        for (Object item : all) {
            if (subjects.contains(((ReviewItem) item).name)) {
                items.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public final void update(List subjects) {
        setSubjects(subjects);
    }

    /** A locked subject offers activation instead of opening. */
    public static void openReview(ReviewList list, Context context, ReviewItem item) {
        new AlertDialog.Builder(context)
                .setTitle(item.name)
                .setMessage("You need to activate this app to study " + item.name + ".")
                .setNegativeButton("Cancel", null)
                .setPositiveButton("Activate", (dialog, which) -> context.startActivity(new Intent(context, ProActActivity.class)))
                .show();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setTextSize(16.0f);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ReviewHolder(this, row);
    }

    @Override
    public void onBindViewHolder(ReviewHolder holder, int position) {
        ReviewItem item = (ReviewItem) items.get(position);
        ((TextView) holder.itemView).setText(item.isLocked() ? item.name + " (Locked)" : item.name);
    }
}
