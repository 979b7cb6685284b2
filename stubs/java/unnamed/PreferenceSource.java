// Stand-in for DataStore's SharedPreferencesView: the shared preferences read and the keys to read (null: all).
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class PreferenceSource {
    public final SharedPreferences preferences;
    public final Set keys;

    public PreferenceSource(SharedPreferences preferences, Set keys) {
        this.preferences = preferences;
        this.keys = keys;
    }
}
