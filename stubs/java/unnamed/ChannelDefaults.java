// Stand-in for kotlinx's channel defaults: the buffer size a default-capacity channel gets.
package unnamed;

public final class ChannelDefaults {
    public static final int defaultCapacity = 64;

    private ChannelDefaults() {
    }
}
