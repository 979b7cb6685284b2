package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The question search results (kind 1). Each cell shows where the question comes from (its
 * subject too when the catalogue has several, its season when states are offered) and its text;
 * a tap shows the question with its options and explanation. Locked questions open only
 * when the app is activated.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.Holder> {

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView questionView;

        public Holder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title_view);
            questionView = view.findViewById(R.id.question_view);
        }
    }

    public final int kind;
    public List results = new ArrayList();
    public boolean enabled;
    public boolean multipleSubjects;

    public SearchResultsAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ExamQuestion question = (ExamQuestion) results.get(position);
        StringBuilder title = new StringBuilder();
        if (multipleSubjects) {
            title.append(question.subject).append(" ");
        }
        if (enabled && question.season.length() > 0) {
            title.append(question.season).append(" ");
        }
        title.append("Question ").append(question.number);
        holder.titleView.setText(title.toString());
        holder.questionView.setText(Html.fromHtml(question.questionText, Html.FROM_HTML_MODE_COMPACT));
        holder.itemView.setOnClickListener(v -> {
            if (question.isLocked() && !AppConfig.activated) {
                ArrayUtils.showAlert(v.getContext(), "Please activate this app to view question", "Locked");
                return;
            }
            DialogFactory.showHtmlDialog(v.getContext(), CoreUtil.wrapHtml(question.toHtml(), CoreUtil.htmlStyle("")));
        });
    }
}
