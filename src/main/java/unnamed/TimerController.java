package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.CountDownTimer;

import java.io.IOException;

/**
 * The clock of the timed rounds: the seconds left in the round, the round number and whether the
 * round is paused. Sounds play from the bundled assets.
 */
public class TimerController {
    public boolean paused;
    public int remaining = 30;
    public int round = 1;
    public CountDownTimer countdown;

    public TimerController() {
        countdown = newCountdown(null);
    }

    /** A one-second countdown of the seconds remaining; tick runs each second. */
    public CountDownTimer newCountdown(final Runnable tick) {
        return new CountDownTimer(remaining * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused) {
                    remaining = (int) (millisUntilFinished / 1000L);
                    if (tick != null) {
                        tick.run();
                    }
                }
            }

            @Override
            public void onFinish() {
                remaining = 0;
                if (tick != null) {
                    tick.run();
                }
            }
        };
    }

    public void playSound(Context context, String assetPath) {
        try {
            AssetFileDescriptor fd = context.getAssets().openFd(assetPath);
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            // A missing or unplayable sound is skipped.
        }
    }
}
