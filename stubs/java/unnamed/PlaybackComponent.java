// Stand-in for a media3 player component: only the members the app calls.
package unnamed;

public class PlaybackComponent {
    public Playback J;

    /** The playback the component controls; M() stops it. */
    public interface Playback {
        void M();
    }
}
