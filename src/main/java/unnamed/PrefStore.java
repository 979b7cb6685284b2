package unnamed;

import android.content.Context;

import com.gallatec.qualera.AppController;

/** The app's preference store (PayloadBuilder's preference kind) under the name the start screen uses. */
public class PrefStore extends PayloadBuilder {
    public PrefStore(Context context) {
        super(context);
    }

    public static PrefStore create() {
        return (PrefStore) getInstance();
    }
}
