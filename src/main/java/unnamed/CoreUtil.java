package unnamed;

import android.content.Context;
import android.content.Intent;

import com.gallatec.qualera.QuestionSearchActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The application context for flags read before any screen exists, the parallelism check of a
 * limited dispatcher, a row collector, and small helpers: a printable HTML page, sharing text,
 * opening a question.
 */
public final class CoreUtil {

    public static Context context;

    public static void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }

    /** A list to collect rows in; build hands it out read-only. */
    public static ArrayList newRowCollector() {
        return new ArrayList();
    }

    public static List build(ArrayList rows) {
        return Collections.unmodifiableList(rows);
    }

    /** Basic table styling for a printed page, on the given background. */
    public static String htmlStyle(String background) {
        String bg = background == null || background.isEmpty() ? "#ffffff" : background;
        return "body{font-family:verdana;font-size:12px;background-color:" + bg + ";color:#000000;margin:10px;}"
                + "table{border-collapse:collapse;width:100%;}"
                + "th,td{border:1px solid #999999;padding:4px;text-align:left;vertical-align:top;}"
                + "th{background-color:#eeeeee;}";
    }

    public static String wrapHtml(String body, String style) {
        return "<html><head><meta name='viewport' content='width=device-width, initial-scale=1'><style>" + style
                + "</style></head><body>" + body + "</body></html>";
    }

    /** Shares the text through the system chooser, titled title. */
    public static void openLink(Context ctx, String text, String title) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(chooser);
    }

    /** Opens the question search on a question, named by paper type, subject, season and number. */
    public static void open(Context ctx, String examType, String subject, String season, int number) {
        Intent intent = new Intent(ctx, QuestionSearchActivity.class);
        intent.putExtra("exam_type", examType);
        intent.putExtra("subject", subject);
        intent.putExtra("season", season);
        intent.putExtra("number", number);
        ctx.startActivity(intent);
    }
}
