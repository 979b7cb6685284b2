package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.HashSet;

/**
 * Helpers for enum values kept as plain ints (value n is the constant at ordinal n - 1), for
 * building strings in pieces, and for fitting and anchoring rectangles.
 */
public final class EnumUtil {
    /** Ids handed out through reserveIds; each may be reserved once. */
    public static final HashSet<Integer> reservedIds = new HashSet<>();

    /** The ordinal of an int-kept enum value; 0 is no value and throws. */
    public static int ordinalOf(int value) {
        if (value == 0) {
            throw new NullPointerException("No enum value");
        }
        return value - 1;
    }

    public static int resolveCode(int value) {
        return ordinalOf(value);
    }

    public static int resolveType(int value) {
        return ordinalOf(value);
    }

    /** The number an int-kept enum value stands for: its ordinal. */
    public static int toNumber(int value) {
        return ordinalOf(value);
    }

    public static boolean matchesType(int value, int type) {
        return value == type;
    }

    public static boolean hasFlag(int value, int flag) {
        return value == flag;
    }

    public static void reserveIds(int... ids) {
        for (int id : ids) {
            if (!reservedIds.add(id)) {
                throw new IllegalArgumentException("Id " + id + " is already reserved");
            }
        }
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat4(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String concat5(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String wrap(String prefix, String text, String suffix) {
        return prefix + text + suffix;
    }

    public static String wrapHtml(String head, String body, String tail) {
        return head + body + tail;
    }

    public static String joinParts(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends the two parts to the builder and returns its text. */
    public static String joinTail(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static StringBuilder toBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builderFrom(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * Where a source of srcWidth x srcHeight lands in a destination of dstWidth x dstHeight. The
     * mode is an int-kept scale type: 2 stretches, 3, 4 and 5 fit whole at the start, centre or
     * end, 6 keeps the size centred, 7 fits the width from the top, 8 fits whole but never enlarges.
     */
    public static RectF fitRect(float srcWidth, float srcHeight, float dstWidth, float dstHeight, int mode) {
        float fit = Math.min(dstWidth / srcWidth, dstHeight / srcHeight);
        float scale;
        switch (mode) {
            case 2:
                return new RectF(0, 0, dstWidth, dstHeight);
            case 6:
                scale = 1.0F;
                break;
            case 7:
                return new RectF(0, 0, dstWidth, srcHeight * dstWidth / srcWidth);
            case 8:
                scale = Math.min(1.0F, fit);
                break;
            default:
                scale = fit;
                break;
        }
        float width = srcWidth * scale;
        float height = srcHeight * scale;
        if (mode == 3) {
            return new RectF(0, 0, width, height);
        }
        if (mode == 5) {
            return new RectF(dstWidth - width, dstHeight - height, dstWidth, dstHeight);
        }
        float left = (dstWidth - width) / 2.0F;
        float top = (dstHeight - height) / 2.0F;
        return new RectF(left, top, left + width, top + height);
    }

    /** The matrix that maps src onto where fitRect places it inside dst. */
    public static Matrix rectToRectMatrix(RectF src, RectF dst, int mode) {
        RectF target = fitRect(src.width(), src.height(), dst.width(), dst.height(), mode);
        target.offset(dst.left, dst.top);
        Matrix matrix = new Matrix();
        matrix.setRectToRect(src, target, Matrix.ScaleToFit.FILL);
        return matrix;
    }

    /**
     * The offset that brings the anchor of bounds to point. Anchors count back row by row over a
     * 3 x 3 grid: 8 top-left, 7 top-centre, 6 top-right, 5 centre-left, 4 centre, 3 centre-right,
     * 2 bottom-left, 1 bottom-centre, 0 bottom-right.
     */
    public static PointF getAnchor(RectF bounds, PointF point, int anchor) {
        int cell = 8 - anchor;
        float x = bounds.left + bounds.width() * (cell % 3) / 2.0F;
        float y = bounds.top + bounds.height() * (cell / 3) / 2.0F;
        return new PointF(point.x - x, point.y - y);
    }
}
