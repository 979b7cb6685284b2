// Stand-in for CAM16 viewing conditions: only the members the app calls; DEFAULT is the standard sRGB setting
// (D65 white, adapting luminance 200/pi * Y(L*=50)/100, background L* 50, average surround).
package unnamed;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT = make(new float[]{95.047F, 100.0F, 108.883F},
            (float) (200.0 / Math.PI * yFromLstar(50.0F) / 100.0F), 50.0F, 2.0F);

    // n, Y of the background over Y of the white
    public final float backgroundRatio;
    // Aw, the white's achromatic response
    public final float adaptedWhite;
    // Nbb
    public final float backgroundInduction;
    // Ncb
    public final float chromaticInduction;
    // D_RGB, the degree-of-adaptation factors
    public final float[] rgbFactors;
    // FL
    public final float luminanceAdaptation;
    // FL^0.25
    public final float luminanceAdaptationRoot;
    // Nc
    public final float chromaticSurround;
    // c, the surround's impact
    public final float surround;
    // z
    public final float lightnessExponent;

    private ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl, float flRoot, float z) {
        this.backgroundRatio = n;
        this.adaptedWhite = aw;
        this.backgroundInduction = nbb;
        this.chromaticInduction = ncb;
        this.surround = c;
        this.chromaticSurround = nc;
        this.rgbFactors = rgbD;
        this.luminanceAdaptation = fl;
        this.luminanceAdaptationRoot = flRoot;
        this.lightnessExponent = z;
    }

    private static float yFromLstar(float lstar) {
        float ft = (lstar + 16.0F) / 116.0F;
        float ft3 = ft * ft * ft;
        return 100.0F * (ft3 > 0.008856F ? ft3 : (lstar / 903.2963F));
    }

    // surroundLevel: 0 dark, 1 dim, 2 average
    private static ViewingConditions make(float[] whitePoint, float adaptingLuminance, float backgroundLstar, float surroundLevel) {
        float[][] m = CamMath.XYZ_TO_CAM16RGB;
        float rW = whitePoint[0] * m[0][0] + whitePoint[1] * m[0][1] + whitePoint[2] * m[0][2];
        float gW = whitePoint[0] * m[1][0] + whitePoint[1] * m[1][1] + whitePoint[2] * m[1][2];
        float bW = whitePoint[0] * m[2][0] + whitePoint[1] * m[2][1] + whitePoint[2] * m[2][2];
        float f = 0.8F + surroundLevel / 10.0F;
        float c = f >= 0.9F ? 0.59F + (0.69F - 0.59F) * ((f - 0.9F) * 10.0F) : 0.525F + (0.59F - 0.525F) * ((f - 0.8F) * 10.0F);
        // Always computes partial adaptation, because this stub's make has no
        // discountingIlluminant flag, while the library sets d to 1 when that flag is true; the
        // library's default conditions pass false, so DEFAULT's values agree.
        float d = f * (1.0F - (1.0F / 3.6F) * (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F));
        d = Math.max(0.0F, Math.min(1.0F, d));
        float[] rgbD = {d * (100.0F / rW) + 1.0F - d, d * (100.0F / gW) + 1.0F - d, d * (100.0F / bW) + 1.0F - d};
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        float fl = k4 * adaptingLuminance + 0.1F * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);
        float n = yFromLstar(backgroundLstar) / whitePoint[1];
        float z = 1.48F + (float) Math.sqrt(n);
        float nbb = 0.725F / (float) Math.pow(n, 0.2);
        float[] rgbAFactors = {
                (float) Math.pow(fl * rgbD[0] * rW / 100.0, 0.42),
                (float) Math.pow(fl * rgbD[1] * gW / 100.0, 0.42),
                (float) Math.pow(fl * rgbD[2] * bW / 100.0, 0.42)};
        float[] rgbA = {
                400.0F * rgbAFactors[0] / (rgbAFactors[0] + 27.13F),
                400.0F * rgbAFactors[1] / (rgbAFactors[1] + 27.13F),
                400.0F * rgbAFactors[2] / (rgbAFactors[2] + 27.13F)};
        float aw = (2.0F * rgbA[0] + rgbA[1] + 0.05F * rgbA[2]) * nbb;
        return new ViewingConditions(n, aw, nbb, nbb, c, f, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }
}
