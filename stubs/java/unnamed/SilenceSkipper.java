// Stand-in for media3's SilenceSkippingAudioProcessor: the app only places it in the chain.
package unnamed;

public final class SilenceSkipper implements SoundProcessor {
}
