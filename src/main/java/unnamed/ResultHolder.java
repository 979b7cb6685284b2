package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a result list. A failed lookup for it is kept as its error.
 */
public class ResultHolder extends RecyclerView.ViewHolder {
    public final ResultList results;
    public Exception error;

    public ResultHolder(View itemView, ResultList results) {
        super(itemView);
        this.results = results;
    }

    public void setError(Exception error) {
        this.error = error;
    }
}
