package unnamed;

/** The text last typed into a watched field (see TextCaptureWatcher). */
public final class CaptureState {
    public static String text = "";

    private CaptureState() {
    }
}
