// Stand-in for media3's AudioProcessor: only the members the app uses.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface SoundProcessor {
    ByteBuffer EMPTY = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
}
