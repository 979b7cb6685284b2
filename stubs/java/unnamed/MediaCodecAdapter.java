// Stand-in for media3's MediaCodecAdapter: only the members the app implements.
package unnamed;

import android.os.Bundle;

public interface MediaCodecAdapter {
    void flush();

    void shutdown();

    void start();

    void queueInput(int index, int limit, long pts, int flags);

    void queueSecureInput(int index, Media3CryptoInfo buffer, long pts, int flags);

    void applyParameters(Bundle bundle);

    void onAudioSinkError(Exception exception);

    void stopPlayback();
}
