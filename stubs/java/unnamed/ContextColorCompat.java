// Stand-in for androidx core's ContextCompat.getColor: hands on to it.
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ContextColorCompat {

    private ContextColorCompat() {
    }

    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
