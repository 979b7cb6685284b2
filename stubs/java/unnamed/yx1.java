// Stand-in for material's ShapePath.PathOperation under an obfuscated name: only the members the app calls.
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class yx1 {
    // scratch matrix for the operation
    public final Matrix a = new Matrix();

    public abstract void a(Matrix matrix, Path path);
}
