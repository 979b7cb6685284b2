/*
 * Wraps a numeric asset pack download error code in a Status whose message text is built from that
 * code.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Locale;

public final class AssetPackException extends StatusException {
    public AssetPackException(int param) {
        // The message is built before the zero check because the super call must come first; a
        // zero code is rejected only after that.
        super(new Status(param, formatMessage(param), null, null));

        if (param == 0) {
            ArgumentChecks.throwIllegalArgumentMessage("errorCode should not be 0.");
            throw null;
        }
    }

    public AssetPackException(Status par) {
        super(par);
    }

    private static String formatMessage(int param) {
        Locale localParam = Locale.getDefault();
        Integer obj = param;

        HashMap map = AssetPackErrorCodes.errorDescriptions;

        // Codes missing from the description table get an empty detail, so code 99 would give
        // "Asset Pack Download Error(99): ".
        String detail = !map.containsKey(obj) ? ""
                : (String) map.get(obj)
                + " (https://developer.android.com/reference/com/google/android/play/core/assetpacks/model/AssetPackErrorCode.html#"
                + (String) AssetPackErrorCodes.errorCodeNames.get(obj) + ")";
        return String.format(localParam, "Asset Pack Download Error(%d): %s", obj, detail);
    }
}
