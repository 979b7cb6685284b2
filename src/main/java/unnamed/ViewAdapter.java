package unnamed;

import android.view.View;

public abstract class ViewAdapter {
    /**
     * The default does nothing; only the two bind methods must be implemented.
     */
    public void onAttach(View row) {
    }

    public abstract void onBind(View row);

    public abstract void onBindPosition(View row, int position);
}
