// Stand-in for media3's speed row click listener: selects the clicked row.
package unnamed;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    public final SpeedOptionsAdapter adapter;
    public final int position;

    public OptionClickListener(SpeedOptionsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.selectedIndex = this.position;
        this.adapter.notifyDataSetChanged();
    }
}
