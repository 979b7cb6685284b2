// Stand-in for media3's playback session registry: only the members the app calls.
package unnamed;

import java.util.HashMap;

public final class SessionRegistry {
    // session id to its entry
    public final HashMap entries = new HashMap();
}
