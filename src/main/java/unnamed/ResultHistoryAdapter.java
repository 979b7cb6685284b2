package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualera.db.ResultTable;

import java.util.ArrayList;
import java.util.List;

/**
 * The result history's cards (kind 1): exam, mode, date, subjects and score of each saved result,
 * with buttons to view the result again and its correction. The exam name is shown only when the
 * catalogue offers sessions (sessionEnabled).
 */
public final class ResultHistoryAdapter extends RecyclerView.Adapter<ResultHistoryAdapter.Holder> {
    public final int kind;
    public List items = new ArrayList();
    public boolean sessionEnabled;

    public ResultHistoryAdapter(int kind) {
        this.kind = kind;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView details;
        public final Button resultButton;
        public final Button correctionButton;

        public Holder(LinearLayout card, TextView title, TextView details, Button resultButton, Button correctionButton) {
            super(card);
            this.title = title;
            this.details = details;
            this.resultButton = resultButton;
            this.correctionButton = correctionButton;
        }
    }

    /** Redraws the list after items changed or were sorted. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int padding = (int) (8 * AppUiHelper.getDensity());
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(padding, padding, padding, padding);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        card.setLayoutParams(params);
        card.setBackgroundColor(0x14000000);
        TextView title = new TextView(context);
        title.setTextSize(16.0f);
        card.addView(title);
        TextView details = new TextView(context);
        card.addView(details);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button resultButton = new Button(context);
        resultButton.setText("Result");
        buttons.addView(resultButton);
        Button correctionButton = new Button(context);
        correctionButton.setText("Correction");
        buttons.addView(correctionButton);
        card.addView(buttons);
        return new Holder(card, title, details, resultButton, correctionButton);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ResultTable table = (ResultTable) items.get(position);
        double percent = ListComparator.percentScore(table) * 100.0;
        holder.title.setText((int) table.totalScore + "/" + (int) table.totalMark + " (" + Math.round(percent) + "%)");
        String details = (sessionEnabled ? table.contentName + "\n" : "")
                + table.examMode + " - " + table.examType
                + "\n" + table.subjects.replace(",", ", ")
                + "\n" + OnlineCache.formatDate((int) table.entryDate, "MMM dd, yyyy hh:mm a");
        holder.details.setText(details);
        Context context = holder.itemView.getContext();
        holder.resultButton.setOnClickListener(view -> ResultReport.openResult(table, context));
        holder.correctionButton.setOnClickListener(view -> ResultReport.openCorrection(table, context));
    }
}
