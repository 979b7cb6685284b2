package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One subject row of the classroom list. A tap opens the subject, or the activation offer when the
 * subject is locked (ViewClickDispatcher type 21).
 */
public final class ReviewHolder extends RecyclerView.ViewHolder {
    public final ReviewList reviews;

    public ReviewHolder(ReviewList reviews, View view) {
        super(view);
        this.reviews = reviews;
        view.setOnClickListener(new ViewClickDispatcher(this, 21));
    }
}
