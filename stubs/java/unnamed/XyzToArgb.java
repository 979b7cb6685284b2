// Stand-in for the CAM16 colour helpers' XYZ to sRGB conversion: only the members the app calls.
package unnamed;

public final class XyzToArgb {
    // the inverse of CamMath.SRGB_TO_XYZ
    private static final float[][] XYZ_TO_SRGB = {
            {3.24137748F, -1.53766524F, -0.49885367F},
            {-0.96914525F, 1.87588535F, 0.04156586F},
            {0.05562094F, -0.20395525F, 1.05717991F}};

    // XYZ (Y from 0 to 100) to an opaque ARGB colour, each channel clamped to 0 to 255.
    public static int convert(float x, float y, float z) {
        float[][] m = XYZ_TO_SRGB;
        int r = delinearized(m[0][0] * x + m[0][1] * y + m[0][2] * z);
        int g = delinearized(m[1][0] * x + m[1][1] * y + m[1][2] * z);
        int b = delinearized(m[2][0] * x + m[2][1] * y + m[2][2] * z);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    private static int delinearized(float linear) {
        float normalized = linear / 100.0F;
        float encoded;
        if (normalized <= 0.0031308F) {
            encoded = normalized * 12.92F;
        } else {
            encoded = 1.055F * (float) Math.pow(normalized, 1.0 / 2.4) - 0.055F;
        }
        return Math.max(0, Math.min(255, Math.round(encoded * 255.0F)));
    }
}
