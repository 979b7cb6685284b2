/*
 * Models a colour in the CAM16 appearance space and converts it both ways. fromArgb takes sRGB
 * through linearization, XYZ, cone space, chromatic adaptation and nonlinear response compression
 * to get hue, chroma, lightness and the UCS values; toArgb runs those steps in reverse for a given
 * ViewingConditions and ends in XyzToArgb. fromArgb and fromJch always use
 * ViewingConditions.DEFAULT, so a round trip only matches when toArgb receives those same
 * conditions. Instances are immutable, and all matrices and per-condition factors come from
 * CamMath and ViewingConditions.
 */
package unnamed;

import android.graphics.Color;

public final class CamColor {

    /**
     * Holds the constructor's fourth argument, which both factories pass as the UCS lightness
     * 1.7J/(1+0.007J); the lightness field holds J itself.
     */
    public final float brightness;
    public final float chroma;
    public final float hue;
    public final float lightness;
    /**
     * Cartesian UCS coordinates: the log-compressed colourfulness M* times the cosine and sine of
     * the hue angle.
     */
    public final float redGreen;
    public final float yellowBlue;

    public CamColor(float hue, float chroma, float brightness, float lightness, float redGreen, float yellowBlue) {

        this.hue = hue;
        this.chroma = chroma;
        // The assignment is crosswise: the brightness parameter lands in lightness and the
        // lightness parameter in brightness, so callers pass J third and the UCS value fourth.
        this.lightness = brightness;
        this.brightness = lightness;
        this.redGreen = redGreen;
        this.yellowBlue = yellowBlue;
    }

    /**
     * Alpha is ignored; only the red, green and blue channels feed the model.
     */
    public static CamColor fromArgb(int argb) {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        float r = CamMath.linearized(Color.red(argb));
        float g = CamMath.linearized(Color.green(argb));
        float b = CamMath.linearized(Color.blue(argb));
        float[][] matrix = CamMath.SRGB_TO_XYZ;
        // Linear sRGB to CIE XYZ; the next matrix then maps XYZ into CAM16 cone space.
        float x = (r * matrix[0][0]) + (g * matrix[0][1]) + (b * matrix[0][2]);
        float y = (r * matrix[1][0]) + (g * matrix[1][1]) + (b * matrix[1][2]);
        float z = (r * matrix[2][0]) + (g * matrix[2][1]) + (b * matrix[2][2]);
        float[][] cone = CamMath.XYZ_TO_CAM16RGB;
        float scaledL = (x * cone[0][0]) + (y * cone[0][1]) + (z * cone[0][2]);
        float scaledM = (x * cone[1][0]) + (y * cone[1][1]) + (z * cone[1][2]);
        float scaledS = (x * cone[2][0]) + (y * cone[2][1]) + (z * cone[2][2]);
        float[] wp = conditions.rgbFactors;
        float fl = conditions.luminanceAdaptationRoot;
        float n = conditions.surround;
        float aw = conditions.adaptedWhite;
        // Per-channel chromatic adaptation with the white-point factors of the viewing conditions.
        float adjL = wp[0] * scaledL;
        float adjM = wp[1] * scaledM;
        float adjS = wp[2] * scaledS;
        float adaptation = conditions.luminanceAdaptation;
        // Response compression: abs and signum keep negative cone values symmetric, and
        // 400·x/(x+27.13) keeps every result within ±400.
        float mulL2 = (float) Math.pow((adaptation * Math.abs(adjL)) / 100.0, 0.42);
        float mulM2 = (float) Math.pow((adaptation * Math.abs(adjM)) / 100.0, 0.42);
        float mulS2 = (float) Math.pow((adaptation * Math.abs(adjS)) / 100.0, 0.42);
        float accentL = (Math.signum(adjL) * 400.0F * mulL2) / (mulL2 + 27.13F);
        float accentM = (Math.signum(adjM) * 400.0F * mulM2) / (mulM2 + 27.13F);
        float accentS = (Math.signum(adjS) * 400.0F * mulS2) / (mulS2 + 27.13F);
        // Opponent values: a is red-green, b_ is yellow-blue, u feeds the chroma denominator and
        // p2 is the achromatic response.
        float a = (float) (accentM * -12.0 + accentL * 11.0 + (double) accentS) / 11.0F;
        float b_ = (float) (accentL + accentM - accentS * 2.0) / 9.0F;
        float u = ((20.0F * accentL) + (20.0F * accentM) + (21.0F * accentS)) / 20.0F;
        float p2 = ((40.0F * accentL) + (20.0F * accentM) + accentS) / 20.0F;
        float atanDegrees = (float) Math.atan2(b_, a) * 180.0F / (float) Math.PI;
        float hueAngle;
        // atan2 yields -180..180 degrees, so -30 becomes 330 and hueAngle stays in [0, 360).
        if (atanDegrees < 0.0F) {
            hueAngle = atanDegrees + 360.0F;
        } else if (atanDegrees >= 360.0F) {
            hueAngle = atanDegrees - 360.0F;
        } else {
            hueAngle = atanDegrees;
        }
        float hueRadians = (float) Math.PI * hueAngle / 180.0F;
        float ac = p2 * conditions.backgroundInduction;
        float base = ac / aw;
        // J = 100·(A/Aw)^(lightnessExponent·surround); a colour whose achromatic response equals
        // the adapted white gets J = 100.
        float pow = (float) Math.pow(base, conditions.lightnessExponent * n);
        float product = 100.0F * pow;
        float j = product;
        Math.sqrt(j / 100.0F);
        float awPlus4 = aw + 4.0F;
        float hred;
        // Hues below 20.14 degrees are moved up one turn before the eccentricity factor, so 10
        // becomes 370.
        if (hueAngle < 20.14) {
            hred = 360.0F + hueAngle;
        } else {
            hred = hueAngle;
        }

        float eHue = 0.25F * (float) (Math.cos((double) hred * Math.PI / 180.0 + 2.0) + 3.8);
        float p1 = eHue * 3846.1538F * conditions.chromaticSurround * conditions.chromaticInduction;
        float hypotenuse = (float) Math.sqrt(a * a + b_ * b_);
        float p22 = u + 0.305F;
        // t grows with the length of the (a, b) vector and falls with u; chroma is then
        // t^0.9·(1.64 − 0.29^n)^0.73·sqrt(J/100).
        float t = p1 * hypotenuse / p22;
        float alpha = (float) Math.pow(t, 0.9)
                * (float) Math.pow(1.64 - Math.pow(0.29, conditions.backgroundRatio), 0.73);
        float c = alpha * (float) Math.sqrt(j / 100.0);
        Math.sqrt(alpha * n / awPlus4);
        // M* = ln(1 + 0.0228·M)/0.0228, with M taken as C times luminanceAdaptationRoot; 43.85965
        // is 1/0.0228.
        float mstar = (float) Math.log(fl * c * 0.0228F + 1.0F) * 43.85965F;
        float m2 = mstar * (float) Math.cos(hueRadians);
        float m3 = mstar * (float) Math.sin(hueRadians);
        // J goes third and the UCS lightness fourth; J = 50 gives 85/1.35 ≈ 62.96.
        return new CamColor(hueAngle, c, j, 1.7F * j / (0.007F * j + 1.0F), m2, m3);
    }

    /**
     * Builds the colour straight from J, C and a hue in degrees under the default conditions; h is
     * stored as given, without wrapping into [0, 360).
     */
    public static CamColor fromJch(float j, float c, float h) {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        double jRatio = j / 100.0;
        Math.sqrt(jRatio);
        float awPlus4 = conditions.adaptedWhite + 4.0F;
        // Colourfulness M is C scaled by luminanceAdaptationRoot, the same scaling fromArgb
        // applies before the logarithm.
        float m = conditions.luminanceAdaptationRoot * c;
        Math.sqrt(c / (float) Math.sqrt(jRatio) * conditions.surround / awPlus4);
        float mstar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965F;
        double hue = 3.1415927F * h / 180.0F;
        float m2 = mstar * (float) Math.cos(hue);
        float m3 = mstar * (float) Math.sin(hue);
        return new CamColor(h, c, j, 1.7F * j / (0.007F * j + 1.0F), m2, m3);
    }

    public final int toArgb(ViewingConditions viewingConditions) {
        float alphaPart = 0.0F;
        // With zero chroma or lightness the term stays 0, which avoids dividing by sqrt(0) and
        // makes gamma, a and b zero, so only lightness decides the grey level.
        if (chroma != 0.0 && lightness != 0.0) {
            float ac = chroma;
            float lightnessSqrt = (float) Math.sqrt(lightness / 100.0);
            alphaPart = (ac / lightnessSqrt);
        }

        // Inverts the chroma formula of fromArgb; 1.1111 is 1/0.9.
        float alpha = (float) Math.pow(alphaPart
                /
                Math.pow(1.64 - Math.pow(0.29, viewingConditions.backgroundRatio), 0.73), 1.1111111111111112);
        float h = (hue * (float) Math.PI) / 180.0F;
        float eHue = 0.25F * (float) (Math.cos(2.0 + (double) h) + 3.8);
        float ac = viewingConditions.adaptedWhite;
        // Inverts J = 100·(A/Aw)^(surround·lightnessExponent); J = 100 yields p2 = adaptedWhite /
        // backgroundInduction.
        float lightnessPow = (float) Math.pow(lightness / 100.0, 1.0 / viewingConditions.surround /
                viewingConditions.lightnessExponent);
        float p1 = eHue * 3846.1538F * viewingConditions.chromaticSurround * viewingConditions.chromaticInduction;
        float p2 = (ac * lightnessPow) / viewingConditions.backgroundInduction;
        float hsin = (float) Math.sin(h);
        float hcos = (float) Math.cos(h);
        // gamma is the length of the (a, b) vector, solved from t, the achromatic response and the
        // hue direction.
        float gamma = 23.0F * (p2 + 0.305F) * alpha / (alpha * 108.0F * hsin
                + (11.0F * alpha * hcos + p1 * 23.0F));
        float a = gamma * hcos;
        float b = gamma * hsin;
        float p2Scaled = p2 * 460.0F;
        // Recovers the compressed cone responses; with a = b = 0 all three equal p2·460/1403, a
        // neutral colour.
        float rA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
        float bA = (p2Scaled - 220.0F * a - 6300.0F * b) / 1403.0F;
        // Inverse compression, raised below to 2.38095 = 1/0.42; beyond |rA| = 400 the quotient
        // turns negative and max clamps it to 0.
        float rCBase = (float) Math.max(0.0, 27.13 * Math.abs(rA) / (400.0 - Math.abs(rA)));

        float rC = Math.signum(rA) * (100.0F / viewingConditions.luminanceAdaptation)
                * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, 27.13 * Math.abs(gA) / (400.0 - Math.abs(gA)));

        float gC = Math.signum(gA) * (100.0F / viewingConditions.luminanceAdaptation)
                * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, 27.13 * Math.abs(bA) / (400.0 - Math.abs(bA)));

        float bC = Math.signum(bA) * (100.0F / viewingConditions.luminanceAdaptation)
                * (float) Math.pow(bCBase, 2.380952380952381);
        // Divides out the adaptation factors before mapping cone space back to XYZ.
        float rF = rC / viewingConditions.rgbFactors[0];
        float gF = gC / viewingConditions.rgbFactors[1];
        float bF = bC / viewingConditions.rgbFactors[2];
        float[][] matrix = CamMath.CAM16RGB_TO_XYZ;
        float x = (rF * matrix[0][0]) + (gF * matrix[0][1]) + (bF * matrix[0][2]);
        float y = (rF * matrix[1][0]) + (gF * matrix[1][1]) + (bF * matrix[1][2]);
        float z = (rF * matrix[2][0]) + (gF * matrix[2][1]) + (bF * matrix[2][2]);
        return XyzToArgb.convert(x, y, z);
    }
}
