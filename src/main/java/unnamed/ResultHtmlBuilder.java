/*
 * Produces themed HTML for exam screens. wrapInPage fills a page template with the background
 * colour, text colour and question body. buildResultHtml renders one exam section's questions,
 * answers, explanations and a summary table into a complete page. Colours come from app resources
 * through AppController's application context as hex strings, and recolorBorders swaps inline
 * solid black borders for the theme text colour.
 */
package unnamed;

import android.content.Context;

import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.AppController;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ResultHtmlBuilder {

    /**
     * Matches a whole style attribute containing the words solid black, such as style="border:1px
     * solid black"; the word boundary keeps solid blackish from matching.
     */
    public static final Pattern solidBorderPattern =
            Pattern.compile("style=\"[^\"]*\\bsolid\\sblack\\b[^\"]*\"");

    // Replaces the black border colour inside inline styles with the theme text colour
    public static String recolorBorders(String html) {
        String color = themeTextColor();
        Matcher matcher = solidBorderPattern.matcher(html);
        StringBuffer sb = new StringBuffer(html.length());
        while (matcher.find()) {
            // An empty replacement copies only the text before the match; the edited match is
            // appended directly, so $ or \ in it are not read as group references.
            matcher.appendReplacement(sb, "");
            sb.append(matcher.group(0).replace("solid black", "solid " + color));
        }
        // Copies the text after the last match; input without a match comes back unchanged.
        matcher.appendTail(sb);
        return sb.toString();
    }

    public static String wrapInPage(String questionHtml) {
        String textColor = themeTextColor();
        String body = recolorBorders(questionHtml);
        Context ctx = AppController.getInstance().getApplicationContext();
        int background = ResourceColors.getColor(ctx, R.color.backgroundTheme);
        // The body is substituted last, so placeholder text inside the question body is not
        // replaced.
        String template =
                AppUtils.readText(AppController.getInstance().getApplicationContext(), AppConfig.cbtHtmlTemplatePath);
        return template
                .replace("[bkcolor]", ColorFormat.toHex(background))
                .replace("[color]", textColor)
                .replace("[content]", body);
    }

    public static String themeTextColor() {
        Context ctx = AppController.getInstance().getApplicationContext();
        int textColor = ResourceColors.getColor(ctx, R.color.main_text_color);
        return ColorFormat.toHex(textColor);
    }

    public static String buildResultHtml(ExamResult examResult, String subject, String username) {
        // If the lookup returns null, the evaluate call throws a NullPointerException.
        ExamSection examSection = (ExamSection) examResult.sections.get(subject);
        // Runs before attemptedCount, correctCount and timeSpent are read further down.
        examSection.evaluate();
        String examHtml = EnumUtil.concat4("<h3>", examSection.title, username, "</h3>");
        int n = examSection.questions.size();
        for (int i = 0; i < n; ++i) {
            // Each pass copies the HTML so far into a new builder and appends one question block.
            StringBuilder sb = EnumUtil.builderOf(examHtml);
            ExamQuestion q = (ExamQuestion) examSection.questions.get(i);
            String questionHtml = String.format("<h4>QUESTION %d / %d</h4>", (i + 1), n);
            questionHtml = EnumUtil.builderOf(questionHtml).append(q.questionText).toString();
            // Three layouts: several options give a lettered list with correct and selected
            // letters, one option shows the correct answer beside the user's text, and none falls
            // back to the raw answer strings.
            if (q.optionCount > 1) {
                String s = "";
                for (int j = 0; j < q.optionCount; ++j) {
                    s += "<li>" + q.options[j] + "</li>";
                }
                questionHtml += "<ol type='A'>" + s + "</ol>";
                // Option numbers are 1-based; adding 64 maps them to letters A, B, C...
                char correctAnswer = (char) (NumberUtil.parseInt(q.answer) + 64);
                String selectedAnswer;
                int select = 0;
                try {
                    // select stays 0 when parsing throws, which leads to NONE.
                    select = NumberUtil.parseInt(q.userAnswer);
                } catch (Exception ignore) {
                }
                if (select > 0) {
                    int selection = 0;
                    try {
                        selection = NumberUtil.parseInt(q.userAnswer);
                    } catch (Exception ignore) {
                    }
                    // A selection of 2 becomes (char) 66, that is B.
                    selectedAnswer = Character.toString((char) (selection + 64));
                } else {
                    selectedAnswer = "NONE";
                }
                questionHtml +=
                        "<div>Correct Option: <b>"
                                + correctAnswer
                                + "</b> | Selected Option: <b>"
                                + selectedAnswer
                                + "</b></div>";
            } else if (q.optionCount == 1) {
                questionHtml +=
                        EnumUtil.concat5(
                                "<div>Correct Answer: <b>",
                                q.options[0],
                                "</b> <br> Your Answer: <b>",
                                q.userAnswer,
                                "</b></div>");
            } else {
                questionHtml +=
                        EnumUtil.concat5(
                                "<div>Correct Answer: <br>",
                                q.answer,
                                "<br>Your Answer: <br>",
                                q.userAnswer,
                                "</div>");
            }
            // The explanation is added only when hasExplanation reports one.
            if (q.hasExplanation()) {
                questionHtml += "<br><div><p><b>Explanation</b></p>" + q.explanation + "</div>";
            }
            examHtml = sb.append(questionHtml).toString();
        }
        int fontSize = 16;
        String fontFamily = "Verdana";
        String tableAttributes = " cellspacing='0' style='border-collapse: collapse;' ";
        String textColor = themeTextColor();
        String bgColor = ColorFormat.toHex(ResourceColors.getColor(AppController.getInstance().getApplicationContext(), R.color.backgroundTheme));
        String timeSpent = AppUtils2.formatDuration(examSection.timeSpent, "hour", "minute", "second", true);
        // The cell style uses the theme text colour for the border, so these cells need no
        // recolouring.
        String tableTdCss = EnumUtil.concat3("style='padding:10px 10px 10px 10px;border:1px ", textColor,
                " solid;margin:0 0 0 0;text-align:center;'");
        Integer attemptedQuestionsCount = examSection.attemptedCount;
        Integer correctlyAttemptedQuestionsCount = examSection.correctCount;
        // Summary table with the attempted count, correct count and formatted time spent, placed
        // after two line breaks.
        String content =
                String.format(
                        "<table %s><tr><td %s>Attempted Question:</td><td %s>%d</td> "
                                +
                                "</tr><tr><td %s>Correctly Attempted Question:</td><td %s>%d</td></tr><tr><td %s>Time Spent:</td><td %s>%s</td></tr></table>",
                        tableAttributes,
                        tableTdCss,
                        tableTdCss,
                        attemptedQuestionsCount,
                        tableTdCss,
                        tableTdCss,
                        correctlyAttemptedQuestionsCount,
                        tableTdCss,
                        tableTdCss,
                        timeSpent);
        // recolorBorders runs over every question block and the summary table together.
        examHtml = recolorBorders(examHtml.concat("<br><br>".concat(content)));
        examHtml = String.format("<div style='font-size:%dpx;font-family:%s;'>%s</div>", fontSize, fontFamily, examHtml);
        // The page string is itself a format pattern; its %d and three %s slots take font size,
        // font family, user name and body.
        String page = EnumUtil.concat5("<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"></head><body style='padding:10px;font-size:%dpx;font-family:%s;background-color:",
                bgColor, ";color:", textColor, ";'><h3>Name: %s</h3>%s</body></html>");
        return String.format(page, fontSize, fontFamily, examResult.userName, examHtml);
    }
}
