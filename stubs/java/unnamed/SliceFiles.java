// Stand-in for Play Core's slice file lookup: the given files that exist, in order.
package unnamed;

import java.io.File;
import java.util.ArrayList;

public final class SliceFiles {
    public static ArrayList<File> collectSlices(File first, File second) {
        ArrayList<File> slices = new ArrayList<>();
        if (first.isFile()) {
            slices.add(first);
        }
        if (second.isFile()) {
            slices.add(second);
        }
        return slices;
    }
}
