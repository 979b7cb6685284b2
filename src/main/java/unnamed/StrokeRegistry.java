package unnamed;

import java.util.ArrayList;

/**
 * The strokes of the entries added to the note, one list of strokes per entry in the order of
 * RecognizerController.entries. Static, so the note screen clears it when it opens.
 */
public final class StrokeRegistry {
    public static final ArrayList strokes = new ArrayList();
}
