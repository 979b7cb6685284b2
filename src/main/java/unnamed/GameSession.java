package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.qualera.db.ScoreTable;
import com.qualera.db.UserTable;

import java.util.ArrayList;

/**
 * State of one millionaire game: the question deck, the prize ladder, the lifelines' option list
 * and the sound player. Levels are 1-based: level n plays for prizes[n - 1].
 */
public class GameSession extends SubjectsSource {

    public static final long[] PRIZES = {100, 200, 300, 500, 1000, 2000, 4000, 8000, 16000, 32000,
            64000, 125000, 250000, 500000, 1000000};

    public ShuffledSeekMap questions;

    public long[] prizes = PRIZES;

    public int levelCount = PRIZES.length;

    // Reaching this level guarantees its prize even after a wrong answer.
    public int safeLevel = 5;

    public int level = 1;

    // Levels answered correctly so far.
    public int score = 0;

    // The amount won so far; the cheque shows it when the game ends.
    public long prize = 0L;

    public boolean answered = false;

    public boolean finished = false;

    public boolean locked = false;

    public boolean walkedAway = false;

    public boolean paused = false;

    public boolean bonusUsed = false;

    public int bonusTotal = 0;

    // Option numbers (1-based) still shown for the current question.
    public ArrayList availableOptions = new ArrayList();

    public MediaPlayer player;

    public String playerName = "";

    public ScoreTable bestScore;

    public long startTime = System.currentTimeMillis();

    public GameSession() {
        UserTable user = UserTable.getInstance();
        if (user != null && user.name != null) {
            playerName = user.name;
        }
        resetOptions();
    }

    /**
     * Shows all four options again.
     */
    public final void resetOptions() {
        availableOptions = new ArrayList();
        for (int i = 1; i <= 4; i++) {
            availableOptions.add(Integer.valueOf(i));
        }
    }

    /**
     * Prepares the question of the current level: unlocked, with all options shown. Level 1 is a
     * new game, so nothing is won yet.
     */
    public final void updateState() {
        locked = false;
        resetOptions();
        if (level == 1) {
            prize = 0L;
            walkedAway = false;
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * Starts play on the current question; the waiting music stops. The game's time runs on from
     * its first question, set when level 1 is prepared.
     */
    public final void start(Context context) {
        stopSound();
    }

    /**
     * A right answer wins the prize of this level. A wrong one falls back to the safe level's
     * prize, or nothing below it.
     */
    public final void recordAnswer(boolean correct) {
        if (correct) {
            score = level;
            prize = prizes[level - 1];
        } else {
            prize = score >= safeLevel ? prizes[safeLevel - 1] : 0L;
        }
    }

    /**
     * Ends the game and keeps the score when it beats the stored one for this subject.
     */
    public final void end() {
        finished = true;
        locked = true;
        ScoreTable table = new ScoreTable();
        table.tag = "Millionaire Game";
        table.subject = selectedSubject;
        table.score = prize;
        table.percent = (double) prize / prizes[prizes.length - 1];
        table.time = (int) ((System.currentTimeMillis() - startTime) / 1000);
        table.updateDate = System.currentTimeMillis() / 1000;
        ScoreTable.saveAsync(table);
    }

    /**
     * Plays a sound from the assets' sound folder. With overlay set, the sound plays on its own
     * player and whatever the session's player plays goes on; otherwise it replaces it. A sound
     * that cannot be opened is skipped.
     */
    public final void playSound(Context context, String name, boolean loop, boolean overlay) {
        try {
            AssetFileDescriptor fd = context.getAssets().openFd("sound/" + name);
            MediaPlayer mp;
            if (overlay) {
                mp = new MediaPlayer();
                mp.setOnCompletionListener(MediaPlayer::release);
            } else {
                if (player == null) {
                    player = new MediaPlayer();
                }
                mp = player;
                mp.reset();
            }
            mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            mp.setLooping(loop);
            if (paused) {
                mp.setVolume(0.0f, 0.0f);
            }
            mp.prepare();
            mp.start();
        } catch (Exception e) {
        }
    }

    public final void stopSound() {
        try {
            if (player != null && player.isPlaying()) {
                player.stop();
                player.reset();
            }
        } catch (Exception e) {
        }
    }
}
