// Stand-in for media3's SimpleDecoder: only the members the app calls.
package unnamed;

public abstract class SimpleDecoder {
    public final IdentifiedBase[] inputBuffers;
    public final OutputBase[] outputBuffers;
    public int availableInputCount;
    public int availableOutputCount;

    // Fills both arrays from the create methods; every buffer starts free.
    protected SimpleDecoder(IdentifiedBase[] inputBuffers, OutputBase[] outputBuffers) {
        // Unlike media3's SimpleDecoder, no decode thread is created or started here.
        this.inputBuffers = inputBuffers;
        this.availableInputCount = inputBuffers.length;
        for (int i = 0; i < availableInputCount; i++) {
            inputBuffers[i] = createInputBuffer();
        }
        this.outputBuffers = outputBuffers;
        this.availableOutputCount = outputBuffers.length;
        for (int i = 0; i < availableOutputCount; i++) {
            outputBuffers[i] = createOutputBuffer();
        }
    }

    public abstract IdentifiedBase createInputBuffer();

    public abstract OutputBase createOutputBuffer();

    public abstract DecoderException createUnexpectedException(Throwable e);

    public abstract DecoderException decode(IdentifiedBase inputBuffer, OutputBase outputBuffer, boolean reset);
}
