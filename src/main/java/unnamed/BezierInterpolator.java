package unnamed;

/**
 * A cubic Bezier timing curve from (0, 0) to (1, 1) with the control points
 * {x1, y1, x2, y2}, as in CSS; {0.25, 0.1, 0.25, 1} is "ease".
 */
public final class BezierInterpolator {

    public final float[] points;

    public BezierInterpolator(float[] points) {
        this.points = points;
    }

    public static float bezier(float t, float p1, float p2) {
        float u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }

    /**
     * The curve's value at time t in [0, 1]: the time is solved for x by bisection, then y is
     * read at it.
     */
    public final float getInterpolation(float t) {
        if (t <= 0) return 0;
        if (t >= 1) return 1;
        float lo = 0, hi = 1, mid = t;
        for (int i = 0; i < 30; i++) {
            mid = (lo + hi) / 2;
            if (bezier(mid, points[0], points[2]) < t) lo = mid;
            else hi = mid;
        }
        return bezier(mid, points[1], points[3]);
    }
}
