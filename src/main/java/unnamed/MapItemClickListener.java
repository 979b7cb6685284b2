package unnamed;

import android.content.Intent;
import android.view.View;

import com.gallatec.qualera.GameMapActivity;
import com.gallatec.qualera.GameMapSelectActivity;

/**
 * A topic tile of the map game chooser: opens the map game for the map group at position and the
 * topic on the tile.
 */
public final class MapItemClickListener implements View.OnClickListener {
    public final GameMapSelectActivity activity;
    public final int position;
    public final String topic;

    public MapItemClickListener(GameMapSelectActivity activity, int position, String topic) {
        this.activity = activity;
        this.position = position;
        this.topic = topic;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, GameMapActivity.class);
        intent.putExtra("group", position);
        intent.putExtra("topic", topic);
        activity.startActivity(intent);
    }
}
