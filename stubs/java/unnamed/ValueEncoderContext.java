// Stand-in for Firebase encoders' ValueEncoderContext: only the add members FieldEncoderContext implements.
package unnamed;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}
