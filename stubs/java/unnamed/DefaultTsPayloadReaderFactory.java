// Stand-in for media3's default payload reader factory, built from a list of closed-caption formats.
package unnamed;

import java.util.List;

public final class DefaultTsPayloadReaderFactory {
    public final List formats;

    public DefaultTsPayloadReaderFactory(List formats) {
        this.formats = formats;
    }
}
