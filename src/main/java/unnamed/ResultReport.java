/*
 * Holds six untyped Object fields whose meaning depends on which constructor filled them and which
 * methods are called next, so the methods cast them to the types their role needs. With an
 * ExamReport, the first constructor precomputes a per-subject summary table and theme colors.
 * showResult, showTopicDetail and the static helpers then render scores, time, speed, a
 * per-question time bar chart and HTML slips into views and web views. In the graph role,
 * buildCorrectionGraph and addSeries turn a list of formula renderers into plotted series on a
 * floating panel. Other method groups use the same fields as a provider bundle, a required-field
 * event builder, a messaging request assembler, and a serialized retry chain of Guava futures.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenvotro.graph.GraphView;
import com.zenvotro.nicev.FloatingLinearLayout;
import com.zenvotro.nicev.RoundIndicator;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;
import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.AppController;
import com.qualera.db.ResultTable;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

public final class ResultReport implements Mapper {
    /**
     * Each method casts these fields to the type its role expects. For example, result is an
     * ExamReport after the report constructor and a TaskHolder after the (AsyncCallable, Executor)
     * constructor. buildCorrectionGraph reads it as a ViewGroup and fillRequestParams as an
     * AppInstance. A method therefore only works on an instance whose fields were filled for its
     * role.
     */
    public Object resultView;
    public Object detailContainer;
    public Object graphView;
    public Object style;
    public Object metadata;
    public Object result;

    /**
     * Builds the ScoreSummary used by showResult's slip: four parallel columns (score, correct
     * answers, time, score per minute) with one Double per subject, plus four total labels. It
     * stores the summary with the report inside a ReportStyle in the style field.
     */
    public ResultReport(ExamReport report, String subject) {
        this.resultView = null;
        this.metadata = new HashMap<>();
        this.result = report;
        ScoreSummary summary = new ScoreSummary();
        summary.labels = new String[0];
        String[] titles = {"Score", "Questions Answered Correctly", "Time Spent", "Speed"};
        summary.titles = titles;
        summary.rows = new ArrayList<>();
        summary.columns = new ArrayList<>();

        ArrayList subjects = report.sectionNames;
        int totalTime = report.totalTime;
        LinkedHashMap subjectMap = report.sections;
        String[] subjectArray = (String[]) subjects.toArray(new String[0]);

        // Each of the four titles gets the same subject-name array as its row and a fresh Double
        // array as its column, so columns.get(k)[i] is the value of title k for subject i.
        for (int i = 0; i < 4; i++) {
            String line = titles[i];
            ((ArrayList) summary.rows).add(subjectArray);
            Double[] column = new Double[subjectArray.length];
            ((ArrayList) summary.columns).add(column);
        }

        // Labels get one slot per title and are filled after the loop. The int casts truncate, so
        // scaledTotal 73.6 of targetMark 100 gives "Total: 73/100". The Average label is unrounded
        // marks per minute, e.g. 50 in 600 s gives 5.0, and zero total time gives 0.0.
        summary.labels = new String[((String[]) summary.titles).length];
        int subjIndex = 0;

        // subjIndex follows the key order of sections, a LinkedHashMap, while the column length
        // comes from sectionNames. The code therefore needs sectionNames to list the same subjects
        // in the same order as sections, so that positions match the rows here and the slip rows
        // in showResult.
        for (String subjectName : (Set<String>) subjectMap.keySet()) {
            SubjectRecord subGord = (SubjectRecord) subjectMap.get(subjectName);
            Double[] removeder = (Double[]) ((ArrayList) summary.columns).get(0);
            // Column 0 holds the scaled subject mark, not a raw count; showResult later truncates
            // it with intValue, so 17.8 shows as 17.
            double subScore = subGord.scaledTotalMark;
            int subTime = subGord.totalTime;
            removeder[subjIndex] = subScore;

            ((Double[]) ((ArrayList) summary.columns).get(1))[subjIndex] = (double) subGord.totalCorrectAttempts;

            removeder = (Double[]) ((ArrayList) summary.columns).get(2);
            // This value is also the divisor for column 3 (score per minute, as the Average label).
            // A score of 1 in 7 seconds gives 1 * 60 / 7 = 8.571, rounded to one decimal as 8.6;
            // zero time gives 0.0.
            double subTimeValue = subTime;
            removeder[subjIndex] = subTimeValue;

            ((Double[]) ((ArrayList) summary.columns).get(3))[subjIndex] = subTime == 0 ? 0.0 : Math.round(subGord.scaledTotalMark * 60.0 / subTimeValue * 10.0) / 10.0;
            ++subjIndex;
        }

        ((String[]) summary.labels)[0] = "Total: " + (int) report.scaledTotal + "/" + (int) report.targetMark;
        ((String[]) summary.labels)[1] = "Total: " + report.totalCorrectAttempts + "/" + report.questionCount;
        ((String[]) summary.labels)[2] = "Total: ".concat(AppUtils2.formatDurationLabels(totalTime, "hour", "minute", "second", true));
        ((String[]) summary.labels)[3] = new StringBuilder("Average: ").append(totalTime == 0 ? 0.0 : report.scaledTotal * 60.0 / totalTime).toString();
        // Both colors set here are replaced below with theme-derived values before any HTML is
        // built from this ReportStyle.
        ReportStyle config = new ReportStyle();
        config.background = "#FFFFFF";
        config.textColor = "#000000";
        config.result = report;
        config.summary = summary;
        this.style = config;
        Pattern freg = ResultHtmlBuilder.solidBorderPattern;
        // The theme background is resolved through the application context and turned into a hex
        // string so it can be placed directly into inline CSS.
        config.background = ColorFormat.toHex(ResourceColors.resolveColor(AppController.getInstance().getApplicationContext(), R.color.backgroundTheme));
        config.textColor = ResultHtmlBuilder.themeTextColor();
    }

    /**
     * Shows the correction HTML for one subject at a time in a zoomable web view inside a bottom
     * sheet; a null result only shows a message. result.subjects must be non-empty, because the
     * first subject is rendered immediately with get(0).
     */
    public static void showCorrectionDialog(ExamResult result, Context context, String title) {
        if (result == null) {
            AppUiHelper.showMessage(context, "Correction data not found", "View Correction");
        } else {
            ArrayList subjects = result.subjects;
            View randomView = LayoutInflater.from(context).inflate(R.layout.em_correction_view, null);
            WebView wv = (WebView) randomView.findViewById(R.id.webview);
            wv.getSettings().setSupportZoom(true);
            Spinner spinner = (Spinner) randomView.findViewById(R.id.subject_box);
            spinner.setAdapter(AppUiHelper.createSpinnerAdapter(context, subjects, true));
            ArrayUtils.loadHtml(wv, ResultHtmlBuilder.buildResultHtml(result, (String) subjects.get(0), title));
            spinner.setSelection(0);
            // The listener is handed the same result, subject list, title and web view that were
            // used for the first render.
            spinner.setOnItemSelectedListener(new CorrectionSpinnerListener(result, subjects, title, wv));
            AppUiHelper.showScaledBottomSheet(context, randomView, 0.9);
        }
    }

    /**
     * Guards run in order: an unactivated app, then any exam type other than Objective (compared
     * ignoring case), each stop with a message before the stored data is parsed. An exception
     * while building or evaluating the report shows Result not found. The correction is then run
     * as a ReportTask on BackgroundRunner with a ContextCallback for this context.
     */
    public static void openCorrection(ResultTable table, Context context) {
        if (!AppConfig.activated) {
            AppUiHelper.showMessage(context, "You have not activated this product. The core features have been disabled.", "Correction");
            return;
        }
        if (!table.examType.equalsIgnoreCase("Objective")) {
            AppUiHelper.showMessage(context, "You can view correction for only objective exam.", "Correction");
            return;
        }
        try {
            ExamReport report = new ExamReport(table.getDataMap());
            // Evaluated with the same argument as in openResult, so both entry points work from
            // identically scored reports.
            report.evaluate(100);
            BackgroundRunner.run(new ReportTask(report, 3), new ContextCallback(context, 4));
        } catch (Exception e) {
            AppUiHelper.showMessage(context, "Result not found", "Result");
        }
    }

    /**
     * The try also wraps showResult, so a failure while inflating or filling the sheet shows the
     * same Result not found message as a parse failure.
     */
    public static void openResult(ResultTable table, Context context) {
        try {
            ExamReport report = new ExamReport(table.getDataMap());
            report.evaluate(100);
            new ResultReport(report, "").showResult(context);
        } catch (Exception e) {
            AppUiHelper.showMessage(context, "Result not found", "Result");
        }
    }

    /**
     * Adds one curve for expr, plotted against a single free variable when possible. With one
     * variable, that variable is used. With several, x must be among them and every other variable
     * must be a key of the metadata map. With none, the variable name is empty. If a condition
     * fails or expr is not evaluable, the series is still added, but without a filter, so it
     * carries only color, style and label.
     */
    public void addSeries(NumericValue expr, int colorIndex, int rel) {
        HashMap colorMapper = (HashMap) this.metadata;
        ArrayList exprVars = (ArrayList) expr.getVariables();
        String varName = "x";
        boolean canPlot = true;
        if (exprVars.size() == 1) {
            varName = (String) exprVars.get(0);
        } else if (exprVars.size() > 1) {
            if (exprVars.contains("x")) {
                for (Object o : exprVars) {
                    String var = (String) o;
                    if (!var.equals("x") && !colorMapper.containsKey(var)) {
                        canPlot = false;
                        break;
                    }
                }
            } else {
                canPlot = false;
            }
        } else {
            varName = "";
        }

        canPlot = canPlot && expr.isEvaluable();
        GraphSeries serie = new GraphSeries();
        if (canPlot) {
            // The filter gets a copy of the metadata map, so later putMetadata calls do not change
            // the values this series already captured.
            HashMap filterMap = new HashMap(colorMapper);
            serie.filter = new SeriesFilter(filterMap, varName, expr, 1);
        }

        serie.color = TaskHelper.seriesColor(colorIndex);
        serie.strokeWidth = AppUtils2.getScreenDensity() * 2.0F;
        serie.filled = false;
        // Flags are tested independently. Flag 5 or 4 makes the line dashed. Flag 5 or 7 gives
        // marker style 3; failing that, flag 4 or 6 gives style 2. Example: rel with flags 4 and 7
        // is dashed with marker 3.
        if (EnumUtil.hasFlag(rel, 5) || EnumUtil.hasFlag(rel, 4)) {
            serie.dash = new float[]{6.0F, 6.0F};
        }

        if (!EnumUtil.hasFlag(rel, 5) && !EnumUtil.hasFlag(rel, 7)) {
            if (EnumUtil.hasFlag(rel, 4) || EnumUtil.hasFlag(rel, 6)) {
                serie.markerStyle = 2;
            }
        } else {
            serie.markerStyle = 3;
        }

        ((ArrayList) ((GraphView) this.graphView).viewport.series).add(serie);
        // The symbol comes from the first matching flag in the order 2, 5, 4, 3, 6, 7, falling
        // back to "=". So rel with flags 2 and 5 is labelled "y = ..." yet still drawn dashed with
        // marker 3. The label is set after the series is added, which works because the list holds
        // the same object.
        String disp = "y ";
        String label;
        if (EnumUtil.hasFlag(rel, 2)) {
            label = "=";
        } else if (EnumUtil.hasFlag(rel, 5)) {
            label = ">";
        } else if (EnumUtil.hasFlag(rel, 4)) {
            label = "<";
        } else if (EnumUtil.hasFlag(rel, 3)) {
            label = "\u2260";
        } else if (EnumUtil.hasFlag(rel, 6)) {
            label = "\u2264";
        } else {
            label = EnumUtil.hasFlag(rel, 7) ? "\u2265" : "=";
        }

        disp = disp + label + " ";
        disp = disp + expr.toString();
        serie.label = disp;
    }

    /**
     * Builds a ComponentBundle from providers held in the fields. result, detailContainer, style
     * and metadata are CachedProviders read right here. resultView and graphView are not read;
     * each is wrapped in a ProviderAdapter inside a new CachedProvider and passed on as is.
     */
    @Override
    public Object get() {
        Object client = ((CachedProvider) this.result).get();
        InstanceProvider source = (InstanceProvider) this.resultView;
        ProviderAdapter sourceAdapter = new ProviderAdapter(source, 0);
        CachedProvider lazySource = new CachedProvider(sourceAdapter);
        Object config = ((CachedProvider) this.detailContainer).get();
        CachedProvider other = (CachedProvider) this.graphView;
        ProviderAdapter otherAdapter = new ProviderAdapter(other, 0);
        CachedProvider lazyOther = new CachedProvider(otherAdapter);
        Object store = ((CachedProvider) this.style).get();
        Object scheduler = ((CachedProvider) this.metadata).get();
        return new ComponentBundle((ClientComponent) client, lazySource, (ConfigComponent) config, lazyOther, (StoreComponent) store, (SchedulerComponent) scheduler);
    }

    /**
     * Acts only while the floating panel exists and is attached; before buildCorrectionGraph has
     * run, or once the panel is detached, it does nothing. The fill color is read from the
     * viewport after the theme switch, so the panel matches the new graph background before both
     * are redrawn.
     */
    public void applyTheme(boolean enabled) {
        View panel = (FloatingLinearLayout) this.detailContainer;
        if (panel != null && panel.getParent() != null) {
            ((GraphView) this.graphView).viewport.setDarkTheme(enabled);
            int fillColor = ((GraphView) this.graphView).viewport.backgroundColor;
            ((FloatingLinearLayout) this.detailContainer).setFillColor(fillColor);
            ((GraphView) this.graphView).redraw();
            ((FloatingLinearLayout) this.detailContainer).invalidate();
        }
    }

    /**
     * Renders the subject's topic table, plus a difficulty table when there is more than one
     * level, as HTML into the web view held in graphView. Topic rank is a running counter over the
     * topics map's key order, not a sort by score. Scores and marks are rounded to whole numbers,
     * e.g. score 7.6 of mark 10 shows as 8 / 10.
     */
    public void showTopicDetail(String subject) {
        ReportStyle config = (ReportStyle) this.style;
        Integer fontSize = 12;
        // Cell borders use the theme text color, while header cells use a fixed beige background
        // with black text whatever the theme.
        String dyCellStyle = String.format("style='font-size:%dpx;font-family:%s;padding:5px 5px 5px 5px;border:1px %s solid;margin:0 0 0 0;text-align:left;'", fontSize, "Verdana", (String) config.textColor);
        String dyHeadR = String.format("style='font-size:%dpx;font-family:%s;padding:5px;border:1px %s solid;margin:0px;background:beige;color:black;text-align:left;'", fontSize, "Verdana", (String) config.textColor);
        ExamReport report = (ExamReport) config.result;
        SubjectRecord subjRec = (SubjectRecord) report.sections.get(subject);
        String templ = StringConcat.start("<tr><th ", dyHeadR, ">Rank</th><th ", dyHeadR, ">Topic</th><th ").append(dyHeadR)
                .append(">Score</th><th ").append(dyHeadR).append(">No. of Question</th></tr>").toString();

        Iterator topicIterator = subjRec.topics.keySet().iterator();
        int rank = 0;
        while (topicIterator.hasNext()) {
            String top = (String) topicIterator.next();
            ++rank;
            TopicScore themeScore = (TopicScore) subjRec.topics.get(top);
            Double score = (double) Math.round(themeScore.score);
            Double mark = (double) Math.round(themeScore.mark);
            int numOfQues = themeScore.count;
            Object[] args = new Object[] {dyCellStyle, rank, dyCellStyle, top, dyCellStyle, score.intValue(), mark.intValue(), dyCellStyle, numOfQues};
            templ = templ.concat(String.format("<tr><td %s>%d</td><td %s>%s</td><td %s>%s / %s</td><td %s>%s</td></tr>", args));
        }
        String body = ("<table cellspacing='0' style='border-collapse: collapse;'> " + templ + " </table>").concat("<br/>");

        // The second table is built only when there are at least two levels. Each level value is a
        // map read by the keys score, mark and count, where count goes through AppUtils2.toInt.
        if (subjRec.difficultyLevel.size() > 1) {
            StringBuilder sectHeader = StringConcat.pair(body, "<h4>Performance By Question Difficulty Level</h4>");
            String levelCellStyle = String.format("style='font-size:%dpx;font-family:%s;padding:5px;border:1px %s solid;margin:0 0 0 0;text-align:left;word-break: break-all;overflow-wrap: break-word;'", fontSize, "Verdana", (String) config.textColor);
            String levelHeadStyle = String.format("style='font-size:%dpx;font-family:%s;padding:5px;border:1px %s solid;margin:0px;background:beige;color:black;text-align:left;word-break: break-all;overflow-wrap: break-word;'", fontSize, "Verdana", (String) config.textColor);
            SubjectRecord levelRec = (SubjectRecord) report.sections.get(subject);
            String levelRows = StringConcat.start("<tr><th ", levelHeadStyle, " style='width: 10%;'>Rank</th><th ", levelHeadStyle,
                    " style='width: 45%;'>Difficulty Level</th><th ").append(levelHeadStyle)
                    .append(" style='width: 25%;'>Score</th><th ").append(levelHeadStyle)
                    .append(" style='width: 20%;'>No. of Question</th></tr>").toString();
            Map details = levelRec.difficultyLevel;
            ArrayList levels = new ArrayList(details.keySet());
            int levelRank = 0;
            // Level rows are ordered by KeyComparator before ranking, unlike topic rows, which
            // keep map order.
            levels.sort(new KeyComparator(levelRec, 0));

            for (Object o : levels) {
                String levelKey = (String) o;
                ++levelRank;
                Map dif = (Map) details.get(levelKey);
                // Level keys are numeric strings; they are converted to int and turned into a
                // display name by ExamQuestion.labelFor.
                String levelName = ExamQuestion.labelFor(AppUtils2.toInt(levelKey));
                Double score = (Double) dif.get("score");
                Double mark = (Double) dif.get("mark");
                Double score1 = (double) Math.round(score.doubleValue());
                Double mark1 = (double) Math.round(mark.doubleValue());
                int numOfQues = AppUtils2.toInt(dif.get("count"));
                Object[] args = new Object[] {levelCellStyle, levelRank, levelCellStyle, levelName, levelCellStyle, score1.intValue(), mark1.intValue(), levelCellStyle, numOfQues};
                levelRows = levelRows.concat(String.format("<tr><td %s>%d</td><td %s>%s</td><td %s>%s / %s</td><td %s>%s</td></tr>", args));
            }
            body = sectHeader.append(("<table style='width:100%;border-collapse: collapse;table-layout: fixed;'> " + levelRows
                    + " </table>").concat("<br/>")).toString();
        }
        // The outer template goes through String.format, so its literal percent signs are written
        // as %%. The tables in body contain plain % signs, which pass through unchanged because
        // body is substituted as an argument, not parsed as a format.
        String htmlFormat = EnumUtil.joinTail(new StringBuilder("<html><head><meta name='viewport' content='width=device-width, initial-scale=1.0'></head><body style='width:100%%;background-color:")
                .append((String) config.background).append(";color:"), (String) config.textColor,
                ";'><div style='position:absolute;width:100%%;font-family:%s;'> %s </div></body></html>");
        // graphView must already hold the topic web view; showResult assigns it before its first
        // call here.
        ArrayUtils.loadHtml((WebView) this.graphView, String.format(htmlFormat, "Verdana", body));
    }

    /**
     * Inflates the result sheet and fills it: score, time and speed indicators, per-subject topic
     * detail, a bar chart of time per question, and an HTML result slip. It then shows the sheet
     * in a bottom sheet. It reassigns resultView, detailContainer and graphView to views and fills
     * metadata with subject colors, so the instance must come from the report constructor.
     */
    public void showResult(Context context) {
        View view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.em_result_view, null);
        this.resultView = view;
        TextView scoreText = (TextView) view.findViewById(R.id.total_score_text);
        ExamReport report = (ExamReport) this.result;
        double actualScore = report.scaledTotal;
        ArrayList subjects = report.sectionNames;
        LinkedHashMap subjectData = report.sections;
        scoreText.setText("Score\n" + (int) actualScore + "/" + (int) report.targetMark);
        RoundIndicator scoreRound = (RoundIndicator) ((ViewGroup) this.resultView).findViewById(R.id.score_view);
        // The completion level is a fraction: scaledTotal 45 of targetMark 60 gives 75.0 / 100 =
        // 0.75, and the text shows 75%.
        scoreRound.setCompletionLevel((float) (report.scaledTotal * 100.0 / report.targetMark) / 100.0F);
        scoreRound.setText((int) (report.scaledTotal * 100.0 / report.targetMark) + "%");
        TextView timeText = (TextView) ((ViewGroup) this.resultView).findViewById(R.id.total_time_text);
        int timeSpent = report.totalTime;
        timeText.setText("Time\n".concat(AppUtils2.formatDuration(timeSpent)));
        RoundIndicator timeRound = (RoundIndicator) ((ViewGroup) this.resultView).findViewById(R.id.time_spent_view);
        int examTime = report.answerTime;
        // Integer arithmetic truncates: 1500 s spent of 3600 s gives 150000 / 3600 = 41, set as
        // level 0.41.
        timeRound.setCompletionLevel((float) (timeSpent * 100 / examTime) / 100.0F);
        timeRound.setText(NumberFormatter.format(3, timeSpent * 100 / examTime) + "%");
        TextView speedText = (TextView) ((ViewGroup) this.resultView).findViewById(R.id.total_speed_text);
        // Speed is marks per minute. With targetMark 100 over 3600 s, the expected speed is 1.667.
        // Scoring 50 in 1500 s gives 2.0, so relativeSpeed is (int)(200 / 1.667) = 120 and the
        // indicator level is 1.2. Zero time spent gives an actual speed of 0.
        double expectedSpeed = examTime == 0 ? 0.0 : report.targetMark * 60.0 / examTime;
        double actualSpeed = timeSpent != 0 ? report.scaledTotal * 60.0 / timeSpent : 0.0;
        int relativeSpeed = (int) (actualSpeed * 100.0 / expectedSpeed);
        speedText.setText("Speed\n" + NumberFormatter.format(3, actualSpeed));
        RoundIndicator speedRound = (RoundIndicator) ((ViewGroup) this.resultView).findViewById(R.id.speed_view);
        speedRound.setCompletionLevel(relativeSpeed / 100.0F);
        speedRound.setText(relativeSpeed + "%");
        // graphView must point at the topic web view before showTopicDetail is called below,
        // because that method loads its HTML into graphView.
        this.detailContainer = (LinearLayout) ((ViewGroup) this.resultView).findViewById(R.id.detail_container);
        this.graphView = (WebView) ((ViewGroup) this.resultView).findViewById(R.id.topic_webview);
        // Only subjects with at least one topic appear in the picker; if none do, the whole topic
        // section is hidden and no detail is rendered.
        Spinner detailSpinner = (Spinner) ((ViewGroup) this.resultView).findViewById(R.id.topic_subjects_spinner);
        ArrayList detailSubjects = new ArrayList<>();
        for (String sub : (Set<String>) subjectData.keySet()) {
            if (((SubjectRecord) subjectData.get(sub)).topics.size() > 0) {
                detailSubjects.add(sub);
            }
        }
        if (detailSubjects.size() == 0) {
            ((ViewGroup) this.resultView).findViewById(R.id.topic_container_wrapper).setVisibility(View.GONE);
        } else {
            detailSpinner.setAdapter(AppUiHelper.createSpinnerAdapter(context, detailSubjects, true));
            // The listener gets this report and the filtered list, so spinner positions index
            // detailSubjects rather than sectionNames.
            detailSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0, detailSubjects));
            showTopicDetail((String) detailSubjects.get(0));
        }
        // The chart follows the app's dark mode setting, hides both axis scales, rotates plot-area
        // labels and switches to chart mode.
        GraphView timeGraph = (GraphView) ((ViewGroup) this.resultView).findViewById(R.id.time_spent_graph);
        timeGraph.viewport.setDarkTheme(AppUiHelper.isDarkMode());
        ViewportState config = timeGraph.viewport;
        AxisScale yAxis = (AxisScale) config.yAxis;
        AxisScale xAxis = (AxisScale) config.xAxis;
        yAxis.visible = false;
        xAxis.visible = false;
        timeGraph.chartMode = true;
        ChartLabel xLabel = (ChartLabel) config.plotArea;
        xLabel.isRotated = true;
        yAxis.format = "000";
        int subCount = subjects.size();
        float density = ((ViewGroup) this.resultView).getResources().getDisplayMetrics().density;
        float colBarWidth = density * 2.0F;
        float colBarSpacing = density * 3.0F;
        int maxQuesCount = 0;
        int globalMaxPoint = 0;
        // One bar series per subject, in sectionNames order, with subject i colored by
        // seriesColor(i); the same color is stored in metadata under the subject name. Bars sit at
        // x = 1, 2, ... in question order.
        for (int i = 0; i < subCount; ++i) {
            String currentSubject = (String) subjects.get(i);
            // Each question is mapped by ListMapper(3) and the results are cast to Integer when
            // read, so the mapper must yield Integer values. An empty question list adds a series
            // with no bars.
            List spentLists = (List) ((SubjectRecord) subjectData.get(currentSubject)).questions.stream().map(new ListMapper(3)).collect(Collectors.toList());
            ((HashMap) this.metadata).put(currentSubject, TaskHelper.seriesColor(i));
            BarSeries colBar = new BarSeries();
            colBar.color = TaskHelper.seriesColor(i);
            colBar.barWidth = colBarWidth;
            colBar.filled = true;
            colBar.fillColor = TaskHelper.seriesColor(i);
            colBar.spacing = colBarSpacing;
            colBar.baseline = 0.0F;
            // maxQuesCount and globalMaxPoint track the longest subject and the largest value
            // across all subjects, so one pair of axes fits every series.
            maxQuesCount = Math.max(maxQuesCount, spentLists.size());

            for (int j = 0; j < spentLists.size(); ++j) {
                colBar.addValue(j + 1, ((Integer) spentLists.get(j)).intValue());
                globalMaxPoint = Math.max(globalMaxPoint, ((Integer) spentLists.get(j)).intValue());
            }

            colBar.label = currentSubject;
            ((ArrayList) config.series).add(colBar);
        }

        float questionRange = maxQuesCount;
        AxisConfig bottomAxie = AxisConfig.create(0.0F, questionRange, 10, false);
        bottomAxie.title = "Question Number";
        bottomAxie.minimum = 0.0F;
        // The x maximum adds 10 percent headroom: 20 questions give an axis up to 22.
        bottomAxie.maximum = questionRange * 1.1F;
        xAxis.setConfig(bottomAxie);
        // The y axis starts just below zero, at -0.5, and uses six divisions up to the largest
        // value.
        AxisConfig leftAxie = AxisConfig.create(-0.5F, globalMaxPoint, 6, false);
        leftAxie.title = "Time Spent (second)";
        leftAxie.minimum = -0.5F;
        ((AxisScale) config.yAxis).setConfig(leftAxie);
        ((LegendState) config.legend).visible = true;
        timeGraph.redraw();
        // The slip goes into a new web view that replaces whatever detailContainer held, at full
        // width and wrap-content height.
        WebView timeResultView = new WebView(((ViewGroup) this.resultView).getContext());
        LinearLayout.LayoutParams timeResultLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ((LinearLayout) this.detailContainer).removeAllViews();
        ((LinearLayout) this.detailContainer).addView(timeResultView, timeResultLayout);
        ReportStyle reportStyle = (ReportStyle) this.style;
        ScoreSummary summary = (ScoreSummary) reportStyle.summary;
        ArrayList cols = (ArrayList) summary.columns;
        // Filled in two passes. String.format inserts the exam name, hence %% for literal percent
        // signs. Then the [fontSize], [fontName] and [highlight_color] tokens across the whole
        // page are replaced with 12, Verdana and the text color.
        String htmlFormat = "<html><head><meta name='viewport' content='width=device-width, initial-scale=1.0'></head><body style='width:100%%;background-color:"
                + (String) reportStyle.background + ";color:" + (String) reportStyle.textColor
                + ";'><div style='width:100%%;font-size:[fontSize]px;font-family:[fontName];'><p style='text-align:center;font-weight;color:[highlight_color];'> %s <br/>Result Slip</p><hr/>";
        DateTime.now();
        ExamReport slipReport = (ExamReport) reportStyle.result;
        String header = String.format(htmlFormat, slipReport.examName);
        ArrayList slipSubjects = slipReport.sectionNames;
        String user = slipReport.user;

        // Joins subject names with a comma and a space; an empty list gives an empty string.
        StringBuilder reviewList = new StringBuilder();
        Iterator subjectIterator = slipSubjects.iterator();
        if (subjectIterator.hasNext()) {
            while (true) {
                reviewList.append((CharSequence) subjectIterator.next());
                if (!subjectIterator.hasNext()) {
                    break;
                }
                reviewList.append((CharSequence) ", ");
            }
        }
        String subjectList = reviewList.toString();
        int epoch = slipReport.date;
        // date is in seconds since the epoch, shown in the default time zone.
        String examDate = new DateTime(epoch * 1000L).toString("MMM dd, yyyy hh:mm a");
        String userSection = EnumUtil.joinTail(StringConcat.start("<p style='font-weight:bold;color:[highlight_color];'>Examination Details</p><table style='width:100%;'><tr><td style='color:[highlight_color];'>Username: </td><td>",
                user, "</td></tr><tr><td style='color:[highlight_color];'>Subject(s): </td><td>", subjectList,
                "</td></tr><tr><td style='color:[highlight_color];'>Exam Date: </td><td>"), examDate, "</td></tr></table>");

        // Slip rows read the summary columns by position in sectionNames, matching how the
        // constructor filled them. Score is truncated with intValue, and time is formatted by
        // formatDurationShort from whole seconds.
        Double[] durCol = (Double[]) cols.get(2);
        Double[] scoreCol = (Double[]) cols.get(0);
        String concatRows = "";
        for (int i = 0; i < slipSubjects.size(); ++i) {
            String subjName = (String) slipSubjects.get(i);
            double durTime = durCol[i];
            concatRows = concatRows.concat("<tr><td>" + subjName + "</td><td>" + scoreCol[i].intValue() + "</td><td>" + AppUtils2.formatDurationShort((int) durTime)
                    + "</td></tr>");
        }
        // The aggregate row reuses the constructor's labels, so it shows text such as Total:
        // 73/100 rather than a bare number.
        String[] labels = (String[]) summary.labels;
        String aggregateScore = labels[0];
        String aggregateTime = labels[2];
        ArrayUtils.loadHtml(timeResultView,
                (header + userSection
                + EnumUtil.joinTail(StringConcat.start("<p style='font-weight:bold;color:[highlight_color];'>Candidate Result</p><table cellspacing='0' style='border-collapse: collapse;' style='width:100%;'><tr><th style='color:[highlight_color];padding-right:5em;border-bottom:1px solid [highlight_color];'>Subject</th><th style='color:[highlight_color];border-bottom:1px solid [highlight_color];'>Score</th><th style='color:[highlight_color];border-bottom:1px solid [highlight_color];'>Time Spent</th></tr>",
                concatRows,
                "<tr><td style='color:[highlight_color];border-top:1px solid [highlight_color];'>Aggregate</td><td style='border-top:1px solid [highlight_color];'>",
                aggregateScore, "</td><td style='border-top:1px solid [highlight_color];'>"), aggregateTime,
                "</td></tr></table></div></body></html>"))
                .replace("[fontName]", "Verdana")
                .replace("[fontSize]", "12")
                .replace("[highlight_color]", (String) reportStyle.textColor));
        AppUiHelper.showScaledBottomSheet(context, (ViewGroup) this.resultView, 0.95);
    }

    /**
     * In this role, result holds the ViewGroup that receives the graph panel, resultView a list of
     * FormulaRenderer objects, and metadata a map of variable values. The floating panel is
     * created only when it is absent or detached. Each call then clears all series, rebuilds them
     * from the renderers and finishes with one redraw.
     */
    public void buildCorrectionGraph() {
        HashMap colorMapper = (HashMap) this.metadata;
        ViewGroup contentView = (ViewGroup) this.result;
        View panel = (FloatingLinearLayout) this.detailContainer;
        if (panel == null || panel.getParent() == null) {
            LayoutInflater inflater = LayoutInflater.from(contentView.getContext());
            View graphPanel = (FloatingLinearLayout) inflater.inflate(R.layout.note_graph_layout, contentView, false);
            this.detailContainer = graphPanel;
            this.graphView = (GraphView) graphPanel.findViewById(R.id.graph_view);
            // From here on, style holds the close button view, not a ReportStyle. The three
            // ButtonListener instances are told apart by codes 0, 1 and 2, for close, share and
            // settings.
            this.style = ((FloatingLinearLayout) this.detailContainer).findViewById(R.id.close_button);
            ((FloatingLinearLayout) this.detailContainer).setEnableResize(true);
            Context mct = contentView.getContext();
            // xChart and yXhart both refer to the viewport's plotArea, so the small and normal
            // text sizes are both set on that one ChartLabel, and both of its paint fields are
            // cleared.
            ChartLabel xChart = (ChartLabel) ((GraphView) this.graphView).viewport.plotArea;
            xChart.smallTextSize = mct.getResources().getDimensionPixelSize(R.dimen.small_text_size);
            xChart.smallPaint = null;
            ChartLabel yXhart = (ChartLabel) ((GraphView) this.graphView).viewport.plotArea;
            yXhart.textSize = mct.getResources().getDimensionPixelSize(R.dimen.small_text_size);
            yXhart.paint = null;
            float max = 6.0F;
            float min = -6.0F;

            ((GraphView) this.graphView).viewport.setDarkTheme(true);

            AxisScale yAxis = (AxisScale) ((GraphView) this.graphView).viewport.yAxis;
            yAxis.label = "";
            ChartLabel yAxChart = yAxis.chartLabel;
            // With the fixed range -6 to 6, gap is 6, and clamping to 1..50 keeps b at 6. The y
            // step is therefore one sixth of the label bounds height, and the x step one sixth of
            // the width, but at least 1.
            float gap = (max - min) / 2.0F;
            float b = Math.min(Math.max(1.0F, gap), 50.0F);
            yAxis.step = yAxChart.bounds.height() / b;
            float axisScale = 2.0F;
            yAxis.scale = axisScale;
            float origin = yAxChart.bounds.bottom;
            float offset = yAxis.measure() * min + origin;
            yAxChart.position = new PointF(yAxChart.position.x, offset);
            AxisScale xAx = (AxisScale) ((GraphView) this.graphView).viewport.xAxis;
            xAx.label = "";
            ChartLabel xAxChart = xAx.chartLabel;
            xAx.step = Math.max(1.0F, xAxChart.bounds.width() / b);
            xAx.scale = axisScale;
            origin = xAxChart.bounds.left;
            offset = origin - xAx.measure() * min;
            xAxChart.position = new PointF(offset, xAxChart.position.y);
            GraphView graph = (GraphView) this.graphView;
            ViewportState cfg = graph.viewport;
            ((AxisScale) cfg.yAxis).visible = false;
            ((AxisScale) cfg.xAxis).visible = false;
            graph.chartMode = true;
            ((View) this.style).setOnClickListener(new ButtonListener(this, 0));
            ((FloatingLinearLayout) this.detailContainer).findViewById(R.id.share_button).setOnClickListener(new ButtonListener(this, 1));
            ((FloatingLinearLayout) this.detailContainer).findViewById(R.id.settings_button).setOnClickListener(new ButtonListener(this, 2));
            AppUtils2.getScreenDensity();
            // The panel is a centred square, 75 percent of the smaller of screen width and height.
            // On a 1080 by 2340 screen it is 810 wide, with left margin 135 and top margin 765.
            int width = (int) (Math.min(Resources.getSystem().getDisplayMetrics().widthPixels, AppUtils2.getScreenHeight()) * 0.75F);
            int initX = (Resources.getSystem().getDisplayMetrics().widthPixels - width) / 2;
            int initY = (AppUtils2.getScreenHeight() - width) / 2;
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(width, width);
            lp.leftMargin = initX;
            lp.topMargin = initY;
            contentView.addView((FloatingLinearLayout) this.detailContainer, lp);
        }
        ((ArrayList) ((GraphView) this.graphView).viewport.series).clear();
        // index counts plotted entries only, so colors follow the order of renderers that produce
        // a series; skipped renderers use up no color.
        ArrayList mappers = (ArrayList) this.resultView;
        int size = mappers.size();
        int index = -1;
        int position = 0;
        while (position < size) {
            Object next = mappers.get(position);
            position++;
            ValueStack stack = ((FormulaRenderer) next).inputModel;
            MultiTypeHolder holder = stack.peek();
            // A renderer with one non-empty input for which isExclusiveYes holds is plotted
            // directly as a function of its first value.
            if (stack.items.size() == 1 && !stack.top().isEmpty() && holder.isExclusiveYes()) {
                ++index;
                addSeries((NumericValue) holder.first, index, holder.parseRelation());
                continue;
            }
            // With two non-empty inputs, the cases are tried in order: a vertical line, then a
            // y-only expression, then a region in x and y. Anything else is skipped, with no
            // series and no color.
            if (stack.items.size() == 2 && !stack.top().isEmpty()) {
                NumericValue first = (NumericValue) holder.first;
                NumericValue second = (NumericValue) holder.second;
                // one side is the bare variable x and the other side uses neither x nor y
                boolean verticalLine = false;
                // Example: the first side is the bare variable x and the second is 3 + a; the
                // second side names neither x nor y, so verticalLine becomes true.
                if (first != null && second != null) {
                    List firstVars = first.listVariables();
                    List secondVars = second.listVariables();
                    if (first.isPlainVariable() && first.toString().equals("x")) {
                        verticalLine = !secondVars.contains("y") && !secondVars.contains("x");
                    } else if (second.isPlainVariable() && second.toString().equals("x")) {
                        verticalLine = !firstVars.contains("y") && !firstVars.contains("x");
                    }
                }

                if (verticalLine) {
                    ++index;
                    NumericValue xVal = holder.selectMatching("x");
                    int rel = holder.parseRelation();
                    ArrayList varList = (ArrayList) xVal.getVariables();
                    boolean needShape = false;
                    // needShape is set when the x side has more than one variable and either
                    // includes x or names a variable missing from metadata. In that case only a
                    // plain series with a color and an "x = ..." label is added, with no position.
                    if (varList.size() > 1) {
                        if (varList.contains("x")) {
                            needShape = true;
                        } else {
                            for (Object o : varList) {
                                if (!colorMapper.containsKey((String) o)) {
                                    needShape = true;
                                    break;
                                }
                            }
                        }
                    }

                    if (needShape) {
                        GraphSeries line = new GraphSeries();
                        line.color = TaskHelper.seriesColor(index);
                        ((ArrayList) ((GraphView) this.graphView).viewport.series).add(line);
                        line.label = "x = " + xVal.toString();
                        continue;
                    }
                    // Otherwise the x value is evaluated once with the metadata values and drawn
                    // as a PointSeries; dash and marker follow the same flag rules as addSeries.
                    PointSeries point = new PointSeries((float) xVal.evaluateWith(colorMapper));
                    point.color = TaskHelper.seriesColor(index);
                    point.strokeWidth = AppUtils2.getScreenDensity() * 2.0F;
                    point.filled = false;
                    if (EnumUtil.hasFlag(rel, 5) || EnumUtil.hasFlag(rel, 4)) {
                        point.dash = new float[]{6.0F, 6.0F};
                    }

                    if (!EnumUtil.hasFlag(rel, 5) && !EnumUtil.hasFlag(rel, 7)) {
                        if (EnumUtil.hasFlag(rel, 4) || EnumUtil.hasFlag(rel, 6)) {
                            point.markerStyle = 2;
                        }
                    } else {
                        point.markerStyle = 3;
                    }

                    ((ArrayList) ((GraphView) this.graphView).viewport.series).add(point);
                    point.label = "x = " + xVal.toString();
                    continue;
                }

                if (holder.isExclusiveYes()) {
                    ++index;
                    addSeries(holder.selectMatching("y"), index, holder.parseRelation());
                    continue;
                }
                // Region case. filterable needs both x and y among the variables of the two sides,
                // every other variable present in metadata, and both sides evaluable. Otherwise
                // the RegionSeries is added without a filter. Its label is the holder's own text.
                if (holder.hasBothXAndY()) {
                    ++index;
                    Set variableSet = new HashSet<>();
                    NumericValue firstValue = (NumericValue) holder.first;
                    if (firstValue != null) {
                        variableSet.addAll(firstValue.getVariables());
                    }

                    NumericValue secondValue = (NumericValue) holder.second;
                    if (secondValue != null) {
                        variableSet.addAll(secondValue.getVariables());
                    }

                    ArrayList variables = new ArrayList<>(variableSet);
                    boolean filterable = variables.contains("x") && variables.contains("y");
                    for (Object o : variables) {
                        String varElem = (String) o;
                        if (!varElem.equals("x") && !varElem.equals("y") && !colorMapper.containsKey(varElem)) {
                            filterable = false;
                        }
                    }

                    filterable = filterable && ((NumericValue) holder.first).isEvaluable() && ((NumericValue) holder.second).isEvaluable();
                    RegionSeries serie = new RegionSeries();
                    if (filterable) {
                        // The RegionFilter gets a copy of metadata and the whole holder, not just
                        // one side.
                        HashMap filterMap = new HashMap(colorMapper);
                        serie.filter = new RegionFilter(filterMap, holder, 1);
                    }

                    serie.color = TaskHelper.seriesColor(index);
                    serie.strokeWidth = AppUtils2.getScreenDensity() * 2.0F;
                    serie.filled = false;
                    int relation = holder.parseRelation();
                    if (EnumUtil.hasFlag(relation, 5) || EnumUtil.hasFlag(relation, 4)) {
                        serie.dash = new float[]{6.0F, 6.0F};
                    }

                    if (!EnumUtil.hasFlag(relation, 5) && !EnumUtil.hasFlag(relation, 7)) {
                        if (EnumUtil.hasFlag(relation, 4) || EnumUtil.hasFlag(relation, 6)) {
                            serie.markerStyle = 2;
                        }
                    } else {
                        serie.markerStyle = 3;
                    }

                    ((ArrayList) ((GraphView) this.graphView).viewport.series).add(serie);
                    serie.label = holder.toString();
                }
            }
        }

        ((GraphView) this.graphView).redraw();
    }

    /**
     * Stores a value in the metadata map. When the map is null, the missing autoMetadata property
     * is reported through DispatchAdapter.failState and nothing is stored.
     */
    public void putMetadata(String key, String value) {
        HashMap dc = (HashMap) this.metadata;
        if (dc != null) {
            dc.put(key, value);
        } else {
            DispatchAdapter.failState("Property \"autoMetadata\" has not been set");
        }
    }

    /**
     * Each required field that is null appends its property name. For example, null result and
     * null style give "Missing required properties: transportName uptimeMillis". resultView is not
     * checked and goes into the event as given. Returns null after failState when anything is
     * missing.
     */
    public ResultEvent build() {
        String longitude = "";
        if ((String) this.result == null) {
            longitude = longitude + " transportName";
        }

        if ((EncodedPayload) this.detailContainer == null) {
            longitude = longitude + " encodedPayload";
        }

        if ((Long) this.graphView == null) {
            longitude = longitude + " eventMillis";
        }

        if ((Long) this.style == null) {
            longitude = longitude + " uptimeMillis";
        }

        if ((HashMap) this.metadata == null) {
            longitude = longitude + " autoMetadata";
        }

        if (!longitude.isEmpty()) {
            DispatchAdapter.failState("Missing required properties:".concat(longitude));
            return null;
        } else {
            return new
                    ResultEvent(
                    (String) this.result,
                    (Integer) this.resultView,
                    (EncodedPayload) this.detailContainer,
                    (Long) this.graphView,
                    (Long) this.style,
                    (HashMap) this.metadata);
        }
    }

    /**
     * Chains a ResponseHandler holding this instance onto task, run through TaskExecutor(2), and
     * returns the resulting task.
     */
    public PendingTask attachHandler(PendingTask task) {
        return task.then(new TaskExecutor(2), new ResponseHandler(this));
    }

    /**
     * Fills bundle with request parameters. In this role, result is an AppInstance, resultView an
     * AppMetadata, metadata an installations client, and style and graphView lazy providers of
     * heart-beat and user-agent sources. sender is written both as sender and as subtype. A failed
     * auth token is only logged, but a failed id lookup propagates to the caller.
     */
    public void fillRequestParams(String sender, String scope, Bundle bundle) throws ExecutionException, InterruptedException {
        bundle.putString("scope", scope);
        bundle.putString("sender", sender);
        bundle.putString("subtype", sender);
        AppInstance app = (AppInstance) this.result;
        app.checkAlive();
        bundle.putString("gmp_app_id", app.options.applicationId);
        AppMetadata appMetadata = (AppMetadata) this.resultView;
        int gmsVersion;
        // The services package version is cached on appMetadata under its lock, with 0 meaning not
        // yet known. If the package is not found, the value stays 0, is sent as 0, and is looked
        // up again on the next call.
        synchronized (appMetadata) {
            if (appMetadata.gmsVersionCode == 0) {
                PackageInfo info = appMetadata.getPackageInfo("com.google.android.gms");
                if (info != null) {
                    appMetadata.gmsVersionCode = info.versionCode;
                }
            }
            gmsVersion = appMetadata.gmsVersionCode;
        }
        bundle.putString("gmsv", Integer.toString(gmsVersion));
        bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
        bundle.putString("app_ver", ((AppMetadata) this.resultView).getAppVersionCode());
        AppMetadata versionSource = (AppMetadata) this.resultView;
        String versionName;
        // The version name is loaded under the same object's lock the first time it is null, then
        // reused.
        synchronized (versionSource) {
            if ((String) versionSource.versionName == null) {
                versionSource.loadVersionInfo();
            }
            versionName = (String) versionSource.versionName;
        }
        bundle.putString("app_ver_name", versionName);
        AppInstance namedApp = (AppInstance) this.result;
        namedApp.checkAlive();
        String appName = namedApp.name;
        String nameHash = "[HASH-ERROR]";
        try {
            // The app name is hashed with SHA-1 and Base64-encoded with flags 11, the sum of
            // URL_SAFE 8, NO_WRAP 2 and NO_PADDING 1.
            nameHash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appName.getBytes()), 11);
        } catch (NoSuchAlgorithmException e) {
            // keeps the placeholder hash
        }
        bundle.putString("firebase-app-name-hash", nameHash);
        // A missing or empty auth token does not stop the request: the header is left out and a
        // warning or error is logged.
        try {
            String token = ((InstallationToken) TaskHelper.await(((InstallationsClient) this.metadata).getToken())).token;
            if (!TextUtils.isEmpty(token)) {
                bundle.putString("Goog-Firebase-Installations-Auth", token);
            } else {
                Log.w("FirebaseMessaging", "FIS auth token is empty");
            }
        } catch (ExecutionException | InterruptedException e) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e);
        }
        // Unlike the token, the id lookup is not caught here, so its exception leaves the bundle
        // partly filled and reaches the caller.
        bundle.putString("appid", (String) TaskHelper.await(((InstallationsClient) this.metadata).getId()));
        bundle.putString("cliv", "fcm-25.0.1");
        HeartBeatSource heartBeat = (HeartBeatSource) ((LazyProvider) this.style).get();
        UserAgentSource userAgent = (UserAgentSource) ((LazyProvider) this.graphView).get();
        // Heart-beat headers are added only when both providers return a source. The send check
        // and the queued date write run while holding the controller lock, with storage locked
        // around each step, so two callers on this controller cannot both pass the check. A
        // positive check gives logType 3; otherwise it is 1 and no headers are added.
        if (heartBeat != null && userAgent != null) {
            HeartBeatController controller = (HeartBeatController) heartBeat;
            int logType;
            synchronized (controller) {
                long currentTimeMillis = System.currentTimeMillis();
                HeartBeatStorage storage = (HeartBeatStorage) controller.storageProvider.get();
                boolean shouldSend;
                synchronized (storage) {
                    shouldSend = storage.shouldSend(HeartBeatStorage.GLOBAL_KEY, currentTimeMillis);
                }
                if (shouldSend) {
                    synchronized (storage) {
                        String formattedDate = storage.formatDate(System.currentTimeMillis());
                        storage.writer.execute(new StorageUpdate(storage, 2, formattedDate));
                    }
                    logType = 3;
                } else {
                    logType = 1;
                }
            }
            if (logType != 1) {
                bundle.putString("Firebase-Client-Log-Type", Integer.toString(EnumUtil.toNumber(logType)));
                bundle.putString("Firebase-Client", userAgent.getUserAgent());
            }
        }
    }

    /**
     * Returns a task for the request, turning a parameter failure into a failed task instead of a
     * thrown exception. Below services version 12000000 it uses the service path with RpcFallback
     * chained after it, or fails with MISSING_INSTANCEID_SERVICE when no service version exists.
     * Otherwise it goes through the shared MessengerClient.
     */
    public PendingTask sendRequest(String sender, String scope, Bundle bundle) {
        try {
            fillRequestParams(sender, scope, bundle);
        } catch (InterruptedException | ExecutionException e) {
            return TaskHelper.forException(e);
        }
        RpcClient client = (RpcClient) this.detailContainer;
        InlineExecutor executor = InlineExecutor.INSTANCE;
        GmsVersionInfo versionInfo = client.versionInfo;
        if (versionInfo.getVersionCode() < 12000000) {
            if (versionInfo.getServiceVersion() != 0) {
                return client.sendViaService(bundle).thenAsync(executor, new RpcFallback(client, 28, bundle));
            }
            return TaskHelper.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
        }
        MessengerClient messenger = MessengerClient.getInstance(client.context);
        int requestId;
        // Ids come from a counter on the shared messenger, incremented under its lock, so
        // concurrent requests get distinct ids.
        synchronized (messenger) {
            requestId = messenger.nextId++;
        }
        return messenger.send(new RpcRequest(requestId, 1, bundle, 1)).then(executor, RpcResults.UNWRAP);
    }

    /**
     * Queues one more attempt and returns a future for it; if the done future in metadata has
     * completed, that future is returned instead. The submission count is bumped by
     * compare-and-set, retrying on contention, while the epoch is copied unchanged. For example,
     * epoch 5 with count 7 becomes epoch 5 with count 8.
     */
    public AbstractFuture schedule() {
        SettableFuture done = (SettableFuture) this.metadata;
        if (!done.isDone()) {
            while (true) {
                AtomicLong counter = (AtomicLong) this.resultView;
                long state = counter.get();
                // high 32 bits hold the epoch, low 32 bits the submission count
                int epoch = (int) (state >>> 32);
                if (counter.compareAndSet(state, ((int) state + 1) & 0xffffffffL | (long) epoch << 32)) {
                    AtomicReference latest = (AtomicReference) this.graphView;
                    SettableFuture future = SettableFuture.create();
                    // Each new attempt takes the latest slot in graphView. The first one runs
                    // runAttempt directly. Later ones chain with catchingAsync, so they reuse the
                    // previous result when it succeeded, and run RetryFunction on the sequential
                    // executor in style only when it failed with any Throwable.
                    ListenableFuture previous = (ListenableFuture) latest.getAndSet(future);
                    ListenableFuture next;
                    if (previous == null) {
                        next = Futures.submitAsync(TracingWrapper.wrap(() -> runAttempt(epoch)), MoreExecutors.directExecutor());
                    } else {
                        RetryFunction retry = new RetryFunction(this, epoch);
                        int traceMode = TracingWrapper.mode;
                        Class throwableClass = Throwable.class;
                        TraceSpan span = TraceContext.current();
                        next = Futures.catchingAsync(previous, throwableClass, new TracedAsyncFunction(span, 2, retry), (Executor) this.style);
                    }
                    future.setFuture(next);
                    // The caller gets an AttemptFuture for this epoch, while CompletionRunnable is
                    // attached to the chain future on the direct executor.
                    AttemptFuture attempt = new AttemptFuture(this, epoch);
                    future.addListener(new CompletionRunnable(this, future, attempt, 26, false), MoreExecutors.directExecutor());
                    return attempt;
                }
            }
        }
        return done;
    }

    /**
     * Starts the work for epoch unless a newer epoch already exists. It claims the running slot in
     * detailContainer by compare-and-set, and refuses when the slot holds a future with a higher
     * version. After claiming, it checks the epoch again, since the epoch may have advanced in
     * between; in that case the new future is cancelled and returned.
     */
    public ListenableFuture runAttempt(int epoch) {
        AtomicLong counter = (AtomicLong) this.resultView;
        if ((int) (counter.get() >>> 32) > epoch) {
            return Futures.immediateCancelledFuture();
        }
        VersionedFuture future = new VersionedFuture(epoch);
        while (true) {
            AtomicReference running = (AtomicReference) this.detailContainer;
            VersionedFuture current = (VersionedFuture) running.get();
            if (current != null && current.version > epoch) {
                return Futures.immediateCancelledFuture();
            }
            do {
                // The inner loop retries the swap while the slot still holds the value that was
                // read; if another attempt changed it, the outer loop rereads the slot and repeats
                // the version check.
                if (running.compareAndSet(current, future)) {
                    if ((int) (counter.get() >>> 32) > epoch) {
                        future.cancel(true);
                        // clear the slot unless another attempt already replaced it
                        while (!running.compareAndSet(future, null) && running.get() == future) {
                        }
                        return future;
                    }
                    // If the holder's callable or executor is null, the attempt resolves with the
                    // done future from metadata instead of running work.
                    TaskHolder holder = (TaskHolder) this.result;
                    AsyncCallable callable = (AsyncCallable) holder.callable;
                    if (callable != null) {
                        Executor executor = (Executor) holder.executor;
                        if (executor != null) {
                            future.setFuture(Futures.submitAsync(TracingWrapper.wrap(callable), executor));
                            return future;
                        }
                    }
                    future.setFuture((SettableFuture) this.metadata);
                    return future;
                }
            } while (running.get() == current);
        }
    }

    /**
     * Sets up the scheduler role. resultView is the packed epoch and count, detailContainer the
     * running-attempt slot, graphView the latest queued chain, style a sequential executor, and
     * metadata the done future. The TaskHolder is registered as a listener on that future.
     */
    public ResultReport(AsyncCallable callable, Executor executor) {
        // The start value is 0x8000000080000000, so the epoch begins at Integer.MIN_VALUE and the
        // count's low word at 0x80000000.
        this.resultView = new AtomicLong(-9223372034707292160L);
        this.detailContainer = new AtomicReference<>(null);
        this.graphView = new AtomicReference<>(null);
        // A sequential executor over the direct executor runs retry steps one at a time, in the
        // order they were submitted.
        this.style = MoreExecutors.newSequentialExecutor(MoreExecutors.directExecutor());
        SettableFuture future = SettableFuture.create();
        this.metadata = future;
        TaskHolder holder = new TaskHolder();
        holder.callable = (AsyncCallable) Preconditions.checkNotNull(callable);
        holder.executor = (Executor) Preconditions.checkNotNull(executor);
        this.result = holder;
        future.addListener(holder, MoreExecutors.directExecutor());
    }

    /**
     * Stores the six objects as given, without checks; a method that casts a field to a different
     * type fails with ClassCastException when that field is non-null.
     */
    public ResultReport(Object result, Object resultView, Object detailContainer, Object graphView, Object style, Object metadata) {
        this.result = result;
        this.resultView = resultView;
        this.detailContainer = detailContainer;
        this.graphView = graphView;
        this.style = style;
        this.metadata = metadata;
    }

    /**
     * Leaves all six fields null; putMetadata then reports a missing map, and build lists all five
     * properties it checks.
     */
    public ResultReport() {}
}
