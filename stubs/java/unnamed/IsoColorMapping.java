// Stand-in for media3's mapping of ISO/IEC 23091-2 colour codes (as in Matroska) to MediaFormat colour constants.
package unnamed;

import android.media.MediaFormat;

public final class IsoColorMapping {

    private IsoColorMapping() {
    }

    /** The colour standard for an ISO colour-primaries code, or -1 when there is none. */
    public static int f(int isoColorPrimaries) {
        switch (isoColorPrimaries) {
            case 1:
                return MediaFormat.COLOR_STANDARD_BT709;
            case 4:
            case 5:
                return MediaFormat.COLOR_STANDARD_BT601_PAL;
            case 6:
            case 7:
                return MediaFormat.COLOR_STANDARD_BT601_NTSC;
            case 9:
                return MediaFormat.COLOR_STANDARD_BT2020;
            default:
                return -1;
        }
    }

    /** The colour transfer for an ISO transfer-characteristics code, or -1 when there is none. */
    public static int g(int isoTransferCharacteristics) {
        switch (isoTransferCharacteristics) {
            case 1:
            case 6:
            case 7:
                return MediaFormat.COLOR_TRANSFER_SDR_VIDEO;
            case 8:
                return MediaFormat.COLOR_TRANSFER_LINEAR;
            case 16:
                return MediaFormat.COLOR_TRANSFER_ST2084;
            case 18:
                return MediaFormat.COLOR_TRANSFER_HLG;
            default:
                return -1;
        }
    }
}
