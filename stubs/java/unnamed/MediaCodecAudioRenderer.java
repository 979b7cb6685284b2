// Stand-in for media3's MediaCodecAudioRenderer: only the field the app reads.
package unnamed;

public class MediaCodecAudioRenderer {
    public AudioEventDispatcher W0;
}
