package unnamed;

import com.gallatec.qualera.SplashActivity;

/**
 * Posted to the splash logo view. Kind 0 starts the splash screen's logo animation once the view
 * has been laid out.
 */
public final class LogoRunnable implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public LogoRunnable(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A splash screen that has already routed on is not animated.
        if (!activity.isFinishing()) {
            activity.logoAnimation.start();
        }
    }
}
