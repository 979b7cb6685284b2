package unnamed;

import android.content.Intent;

import com.gallatec.qualera.TutorActivity;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

/**
 * Two roles under one name. As a class, the compare-and-set operations a future's state goes
 * through (CasUpdater does them under a lock). As static helpers, number and address formatting
 * for the result and sync screens, and the start of the AI tutor.
 */
public abstract class NumberFormatter {

    public abstract void lazySetNext(TaskWaiter waiter, TaskWaiter newNext);

    public abstract void lazySetThread(TaskWaiter waiter, Thread newThread);

    public abstract boolean casWaiters(CasTarget target, TaskWaiter expect, TaskWaiter update);

    public abstract boolean casValue(CasTarget target, Object expect, Object update);

    public abstract boolean casTask(CasTarget target, Task expect, Task update);

    /**
     * The value with at most digits fraction digits and no trailing zeros, e.g. format(3, 4.0)
     * gives "4" and format(3, 2.34567) gives "2.346". NaN gives the locale's NaN sign.
     */
    public static String format(int digits, double value) {
        DecimalFormat decimalFormat = new DecimalFormat("0");
        decimalFormat.setMaximumFractionDigits(digits);
        return decimalFormat.format(value);
    }

    /**
     * The address to download synced data from: an absolute address as it is, a relative one on
     * AppConfig.appHost. Blank or malformed text gives null.
     */
    public static String format(String url) {
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        String address = url.trim();
        if (!address.contains("://")) {
            address = AppConfig.appHost.concat(address.startsWith("/") ? address.substring(1) : address);
        }
        try {
            new URL(address);
            return address;
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /**
     * Opens the AI tutor chat on a question (questionId is empty from the home screen). source
     * names the screen it is opened from and prompt is the tutor's instructions.
     */
    public static void startTutor(BaseActivity activity, String questionId, String source, String prompt) {
        Intent intent = new Intent(activity, TutorActivity.class);
        intent.putExtra("question_id", questionId);
        intent.putExtra("source", source);
        intent.putExtra("context", prompt);
        activity.startActivity(intent);
    }
}
