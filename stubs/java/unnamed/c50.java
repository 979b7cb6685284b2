// Stand-in for media3's default payload reader factory, built from a list of closed-caption formats.
package unnamed;

import java.util.List;

public final class c50 {
    public final List formats;

    public c50(List formats) {
        this.formats = formats;
    }
}
