package unnamed;

/**
 * Keeps a view moving after a fast swipe and slows it to a stop. Each frame of its ticker calls
 * onFrame, which hands the listener the distance to move in that frame.
 */
public final class FlingAnimator {

    /**
     * Release speed in dp per second.
     */
    public float speed;
    /**
     * 1 or -1: the sign of the movement.
     */
    public int direction;
    /**
     * Elapsed share of the fling, 0 to 1.
     */
    public float progress;
    /**
     * Pixels moved so far.
     */
    public float distance;
    /**
     * The fling lasts durationFactor seconds.
     */
    public float durationFactor;
    public AnswerSubmitter listener;
    public FrameTicker ticker;
    public BezierInterpolator interpolator;

    /**
     * The whole travel, in pixels: the release speed slowing evenly to rest over the duration.
     */
    public final float getTotalDistance() {
        return speed * AppUtils2.getDensity() * durationFactor / 2f;
    }

    public final void onFrame() {
        float duration = durationFactor * 1000f;
        progress = Math.min(1f, progress + ticker.interval / duration);
        float eased = interpolator == null ? progress : interpolator.getInterpolation(progress);
        float next = getTotalDistance() * eased;
        float step = next - distance;
        distance = next;
        boolean finished = progress >= 1f;
        if (finished) cancel();
        listener.onFlingStep(direction * step, finished);
    }

    public final void cancel() {
        if (ticker != null) ticker.stop();
    }
}
