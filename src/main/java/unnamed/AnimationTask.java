package unnamed;

/**
 * One timed animation of the splash logo: each step draws the frame for the time elapsed, as a
 * fraction of duration. A cancelled task draws nothing more.
 */
public final class AnimationTask {
    public final LogoAnimation animation;
    public final long duration;
    public boolean cancelled = false;

    public AnimationTask(LogoAnimation animation, long duration) {
        this.animation = animation;
        this.duration = duration;
    }

    /** Draws the frame for elapsed milliseconds; true once the last frame has been drawn. */
    public final boolean step(long elapsed) {
        if (cancelled) {
            return true;
        }
        float fraction = Math.min(1.0f, elapsed / (float) duration);
        animation.drawFrame(fraction);
        return fraction >= 1.0f;
    }
}
