package unnamed;

import android.content.Context;

import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.AppController;

/**
 * The question page of the exam screen: the CBT template from the assets, in the theme's colours,
 * with the question markup in it.
 */
public final class HtmlPageBuilder {

    /** The template with [bkcolor], [color] and [content] filled in. */
    public static String buildDocument(String content) {
        Context context = AppController.getInstance().getApplicationContext();
        String template = AppUtils.readAssetText(context, AppConfig.cbtHtmlTemplatePath);
        if (template == null || template.isEmpty()) {
            template = "<html><body><div id=\"content\">[content]</div></body></html>";
        }
        return fillColors(template).replace("[content]", prepareContent(content));
    }

    /** Question markup made ready for the page: theme colours filled in, outer blanks dropped. */
    public static String prepareContent(String content) {
        return fillColors(content == null ? "" : content.trim());
    }

    private static String fillColors(String html) {
        Context context = AppController.getInstance().getApplicationContext();
        String background = ColorFormat.toHex(ResourceColors.resolveColor(context, R.color.backgroundTheme));
        String text = ColorFormat.toHex(ResourceColors.resolveColor(context, R.color.main_text_color));
        return html.replace("[bkcolor]", background).replace("[color]", text);
    }
}
