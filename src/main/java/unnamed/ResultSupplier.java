/*
 * A supplier whose get() returns one of several unrelated values, chosen by kind and computed from
 * the single target. Depending on kind, it builds an HTML page for a bookmarked question or empty
 * Guava collections. It can rebuild an exam result from a saved report or sum lecture activity per
 * group from the database. It can render an HTML analysis page with charts of past results, build
 * an exam result for a competition round, or load a request. Each call computes its value again,
 * and a target whose type doesn't match the kind fails at the cast.
 */
package unnamed;

import com.google.common.collect.MultimapBuilder;
import com.google.common.collect.TreeMultiset;
import com.google.gson.Gson;
import com.gallatec.qualera.ResultHistoryActivity;
import com.qualera.db.AppDB;
import com.qualera.db.BookmarkTable;
import com.qualera.db.LectureActivityDao_Impl;
import com.qualera.db.LectureActivityTable;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.joda.time.Seconds;
import org.w3c.dom.Element;

public final class ResultSupplier implements Supplier {
    // selects which value get() produces from the target
    private final int kind;
    /**
     * Read differently per kind: a BookmarkTable, multimap builder, ExamReport, Comparator,
     * HashMap of tag lists, ResultHistoryActivity, TaggedHolder or LoadRequest.
     */
    public final Object target;

    public ResultSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                {
                    BookmarkTable bookmarkTable = (BookmarkTable) this.target;
                    // A content name that isn't found gives an empty string, not an error.
                    ExamContent content = ContentManager.getInstance().find(bookmarkTable.contentName);
                    if (content != null) {
                        // An examType of "Objective", in any case, picks the objective papers;
                        // anything else picks theory. The bookmark's season is set on the paper
                        // before the section is built from it.
                        SubjectPaper paper = (bookmarkTable.examType.equalsIgnoreCase("Objective") ? content.objective : content.theory).get(bookmarkTable.subject);
                        paper.season = bookmarkTable.season;
                        ExamSection examSection = new ExamSection(paper, false, false, true);
                        String str = bookmarkTable.questionID;
                        ExamQuestion match = null;
                        Iterator it = examSection.questions.iterator();
                        while (it.hasNext()) {
                            ExamQuestion question = (ExamQuestion) it.next();
                            // Both ids have slashes turned into '>' and spaces removed, then are
                            // compared ignoring case; e.g. "Math/2019 Q 3" matches "math>2019Q3".
                            // The first match wins.
                            if (str.replace("/", ">").replace("\\", ">").replace(" ", "").equalsIgnoreCase(question.id.replace("/", ">").replace("\\", ">").replace(" ", ""))) {
                                match = question;
                                break;
                            }
                        }
                        // A bookmarked id with no matching question in the section also yields an
                        // empty string.
                        if (match == null) {
                            return "";
                        }
                        // The heading reads subject > season > question number and is followed by
                        // the question's HTML, all wrapped into a full page.
                        return ResultHtmlBuilder.wrapInPage(StringUtil.wrapBuilder("<h4>", bookmarkTable.subject + " > " + bookmarkTable.season + " > " + bookmarkTable.questionNo, "</h4>").append(match.toHtml()).toString());
                    }
                    return "";
                }
            case 1:
                // Kinds 1, 2 and 4 return a new, empty collection made from the target builder or
                // comparator.
                return ((MultimapBuilder.ListMultimapBuilder) this.target).build();
            case 2:
                return ((MultimapBuilder.SetMultimapBuilder) this.target).build();
            case 3:
                {
                    ExamReport examReport = (ExamReport) this.target;
                    ArrayList arrayList = examReport.sectionNames;
                    LinkedHashMap linkedHashMap = examReport.sections;
                    // An unknown exam name falls back to the default content.
                    ExamContent content = ContentManager.getInstance().find(examReport.examName);
                    if (content == null) {
                        content = ContentManager.getInstance().getDefault();
                    }
                    SubjectSet subjectSet = content.objective;
                    // The first section's objective flag picks objective or theory papers for
                    // every section; an empty sectionNames list throws here.
                    if (!((SubjectRecord) linkedHashMap.get(arrayList.get(0))).objective) {
                        subjectSet = content.theory;
                    }
                    HashMap hashMap = new HashMap();
                    for (Object name : arrayList) {
                        String str2 = (String) name;
                        SubjectRecord section = (SubjectRecord) linkedHashMap.get(str2);
                        hashMap.put(str2, (List) section.questions.stream().map(new FieldMapper(2)).collect(Collectors.toList()));
                    }
                    ArrayList arrayList2 = new ArrayList();
                    for (Object name : arrayList) {
                        SubjectRecord section2 = (SubjectRecord) linkedHashMap.get((String) name);
                        SubjectPaper paper = subjectSet.get(section2.name);
                        // The paper's picked list, selection and season are reset to their
                        // defaults before building, so values left by an earlier use of the paper
                        // don't carry over.
                        paper.picked = new ArrayList<>();
                        paper.selection = paper.defaultSelection;
                        paper.season = paper.defaultSeason;
                        ArrayList arrayList3 = section2.questions;
                        Element element = paper.buildDocument((List) arrayList3.stream().map(new FieldMapper(4)).collect(Collectors.toList()));
                        ExamSection examSection2 = new ExamSection(paper, element, false, false, true, false);
                        int size = arrayList3.size();
                        // Questions are matched by position: the i-th built question takes the
                        // i-th saved record. The built section must therefore hold at least as
                        // many questions as the report.
                        for (int i = 0; i < size; i++) {
                            ExamQuestion examQuestion = (ExamQuestion) examSection2.questions.get(i);
                            QuestionRecord questionRecord = (QuestionRecord) arrayList3.get(i);
                            HashMap record = questionRecord.toMap();
                            examQuestion.id = record.get("id").toString();
                            examQuestion.userAnswer = record.get("uans").toString();
                            // The view and time entries must be plain integers or Integer.parseInt
                            // throws; attime goes through NumberUtil.toInt instead.
                            examQuestion.views = Integer.parseInt(record.get("view").toString());
                            examQuestion.answerTime = NumberUtil.toInt(record.get("attime").toString());
                            examQuestion.time = Integer.parseInt(record.get("time").toString());
                            // A saved option order is applied again only if it exists and the
                            // question has at least one option; each entry is converted through
                            // NumberUtil.toInt.
                            if (record.containsKey("optshuffle") && examQuestion.optionCount >= 1) {
                                List list = (List) record.get("optshuffle");
                                int[] iArr = new int[list.size()];
                                for (int i2 = 0; i2 < list.size(); i2++) {
                                    iArr[i2] = NumberUtil.toInt(list.get(i2));
                                }
                                examQuestion.optionOrder = NumberUtil.boxAll(iArr);
                                examQuestion.applyShuffle();
                            }
                        }
                        arrayList2.add(examSection2);
                    }
                    int i3 = examReport.totalTime;
                    ExamResult examResult = new ExamResult(arrayList2, examReport.answerTime, examReport.examMode, content.name, i3);
                    examResult.userName = examReport.user;
                    return examResult;
                }
            case 4:
                return TreeMultiset.create((Comparator) this.target);
            case 5:
                {
                    // The target maps each group name to its list of tagged items.
                    HashMap hashMap3 = (HashMap) this.target;
                    HashMap hashMap4 = new HashMap();
                    HashMap hashMap5 = new HashMap();
                    // The first pass maps each item code to its group and creates one summary per
                    // group holding its item count. A code listed in several groups keeps the last
                    // group iterated.
                    Iterator it2 = ((Set) hashMap3.keySet()).iterator();
                    while (it2.hasNext()) {
                        String str4 = (String) it2.next();
                        Iterator it3 = ((List) hashMap3.get(str4)).iterator();
                        while (it3.hasNext()) {
                            hashMap5.put(((TagItem) it3.next()).getCode(), str4);
                        }
                        ActivitySummary summary = new ActivitySummary();
                        summary.materialCount = ((List) hashMap3.get(str4)).size();
                        hashMap4.put(str4, summary);
                    }
                    // The second pass adds the completion, time spent and active time of each
                    // stored activity whose code belongs to a group; other activities are skipped.
                    for (LectureActivityTable lectureActivityTable : (List<LectureActivityTable>) ((LectureActivityDao_Impl) AppDB.getDatabase().lectureActivityDao()).getAll()) {
                        String str5 = lectureActivityTable.materialCode;
                        if (hashMap5.containsKey(str5)) {
                            ActivitySummary summary2 = (ActivitySummary) hashMap4.get(hashMap5.get(str5));
                            summary2.completion += lectureActivityTable.completionLevel;
                            summary2.timeSpent += lectureActivityTable.timeSpent;
                            summary2.activeTime += lectureActivityTable.activeTimeSpent;
                        }
                    }
                    for (ActivitySummary summary3 : (Collection<ActivitySummary>) hashMap4.values()) {
                        int i4 = summary3.materialCount;
                        if (i4 != 0) {
                            // Completion becomes an average over all of the group's materials,
                            // including those with no activity; e.g. completions 80 and 40 with 4
                            // materials give 30. A group with zero materials keeps its sum.
                            summary3.completion /= i4;
                        }
                    }
                    return hashMap4;
                }
            case 6:
                {
                    List list2 = ((ResultHistoryActivity) this.target).historyAdapter.items;
                    NamedFlag analysis;
                    // With fewer than two history items, a message is returned with flag false
                    // instead of a page.
                    if (list2.size() < 2) {
                        analysis = new NamedFlag("There is no sufficient data to analyze.", false);
                    } else {
                        ArrayList sorted = new ArrayList<>(list2);
                        // Items are put in HistoryTimeKey order before charting, so the x
                        // positions follow that order.
                        sorted.sort(Comparator.comparingLong(new HistoryTimeKey(0)));
                        List scores = (List) sorted.stream().map(new FieldMapper(23)).collect(Collectors.toList());
                        // The copy is taken before scores is sorted in place, so the chart keeps
                        // the time order.
                        ArrayList scoreList = new ArrayList<>(scores);
                        Collections.sort(scores);
                        List headers = Arrays.asList(new String[]{"Name", "Value"});
                        LinkedHashMap summaryRows = ResultAnalysis.summaryTable(sorted);
                        ChartBuilder scoreChart = new ChartBuilder();
                        ChartView scoreView = scoreChart.chart;
                        ((ChartLegend) scoreView.legend).visible = true;
                        scoreView.setLightTheme(!ResultAnalysis.isDarkMode());
                        ArrayList positions = new ArrayList<>();
                        // The x positions run 1, 2, 3 and so on, one per result.
                        for (int i = 0; i < scoreList.size(); i++) {
                            positions.add(Double.valueOf(i + 1.0));
                        }
                        LineSeries scoreSeries = scoreChart.addSeries(positions, scoreList);
                        scoreSeries.lineStyle = 2;
                        scoreSeries.alpha = 20;
                        scoreChart.setPadding(6);
                        // The x axis runs from 0.5 to ceil(count × 1.1), with the tick interval
                        // rounded up to a whole number; e.g. 7 results give 0.5 to ceil(7.7) = 8.
                        AxisRange range = AxisRange.create(0.5F, scoreList.size() * 1.1F, 10, false);
                        range.min = 0.5F;
                        range.max = (float) Math.ceil(scoreList.size() * 1.1F);
                        range.setInterval((float) Math.ceil(range.interval));
                        ((ChartAxis) scoreView.xAxis).setRange(range);
                        ((ChartAxis) scoreView.xAxis).title = "Practice Number";
                        ((ChartAxis) scoreView.yAxis).title = "Score";
                        // The chart is rendered at 1000×600 and embedded as a data URI, so the
                        // page carries its image inline.
                        String scoreImage = "<div><img src=\"" + ImageEncoder.toDataUri(scoreView.toBitmap(scoreView.render(1000.0F, 600.0F), 1000, 600, 1.0F))
                                + "\" ></img></div>";
                        String summaryHtml = StringUtil.wrap("<div>", ShareHelper.buildTable(headers, summaryRows, false), "</div>");
                        HashMap bySubject = ResultAnalysis.groupBySubject(sorted, true);
                        ArrayList subjects = new ArrayList<>(bySubject.keySet());
                        ChartBuilder subjectChart = new ChartBuilder();
                        ChartView subjectView = subjectChart.chart;
                        ChartLegend legend = (ChartLegend) subjectView.legend;
                        ChartAxis yAxis = (ChartAxis) subjectView.yAxis;
                        legend.visible = true;
                        subjectView.setLightTheme(!ResultAnalysis.isDarkMode());
                        int size = subjects.size();
                        int index = 0;
                        int maxPosition = 0;
                        int colorIndex = 0;
                        // Each subject gets one series, with x from FieldMapper(21), scores from
                        // FieldMapper(22) and a color from its running index. maxPosition tracks
                        // the largest x across all subjects.
                        while (index < size) {
                            Object o = subjects.get(index);
                            index++;
                            String subject = (String) o;
                            Collection collection = (List) bySubject.get(subject);
                            List xValues = (List) collection.stream().map(new FieldMapper(21)).collect(Collectors.toList());
                            Series series = subjectChart.addSeries(xValues,
                                    (List) collection.stream().map(new FieldMapper(22)).collect(Collectors.toList()));
                            series.fillColor = AppUtil.seriesColor(colorIndex);
                            series.lineColor = AppUtil.seriesColor(colorIndex);
                            series.pointColor = AppUtil.seriesColor(colorIndex);
                            series.lineWidth = 2.0F;
                            series.pointRadius = 4.0F;
                            series.lineStyle = 2;
                            series.alpha = 20;
                            series.title = subject;
                            colorIndex++;
                            maxPosition = (int) Math.max(maxPosition, ((Double) Collections.max(xValues)).doubleValue());
                        }
                        ((ChartGrid) subjectView.grid).enabled = true;
                        subjectChart.setPadding(6);
                        // Unlike the first chart, the maximum stays as create derives it from
                        // maxPosition × 1.1.
                        AxisRange subjectRange = AxisRange.create(0.5F, maxPosition * 1.1F, 10, false);
                        subjectRange.min = 0.5F;
                        subjectRange.setInterval((float) Math.ceil(subjectRange.interval));
                        ((ChartAxis) subjectView.xAxis).setRange(subjectRange);
                        AxisRange yRange = yAxis.getRange();
                        // Raises the y maximum by 30% to give room above the highest points; e.g.
                        // 100 becomes 130.
                        yRange.max *= 1.3F;
                        yAxis.setRange(yRange);
                        ((ChartAxis) subjectView.xAxis).title = "Practice Number";
                        ((ChartAxis) subjectView.yAxis).title = "Score";
                        // The page order is: aggregate heading, score chart, summary table,
                        // subject heading, subject chart, then the score table, under the header
                        // "Analysis".
                        String html = ShareHelper.buildPage(StringUtil.concat("<h3>Aggregate Analysis</h3>", scoreImage, summaryHtml,
                                StringUtil.concat("<h3>Subject Analysis</h3>",
                                "<div><img src=\"" + ImageEncoder.toDataUri(subjectView.toBitmap(subjectView.render(1000.0F, 600.0F), 1000, 600, 1.0F))
                                + "\" ></img></div>", " ", ResultAnalysis.scoreTable(sorted, "Score", true))), ShareHelper.buildHeader("Analysis"));
                        // Flag true marks the text as a page instead of a message.
                        analysis = new NamedFlag(html, true);
                    }
                    return analysis;
                }
            case 7:
                {
                    // The competition comes from the holder's secondary fragment.
                    CompetitionItem competitionItem = ((RoundFragment) ((TaggedHolder) this.target).secondary).competition;
                    SubjectSet subjectSet = ContentManager.getInstance().getDefault().objective;
                    List subjectNames = competitionItem.selection.getSubjects();
                    LinkedHashMap map = new LinkedHashMap<>();
                    Gson gson = AppConfig.gson;
                    // data is a JSON object whose questions field is itself a JSON string, so it
                    // is parsed twice; map and map2 only supply LinkedHashMap as the target class.
                    Map map1 = gson.fromJson(competitionItem.data, map.getClass());
                    LinkedHashMap map2 = new LinkedHashMap<>();
                    Map map3 = gson.fromJson((String) map1.get("questions"), map2.getClass());
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                    // Keeps only the selected subjects' question lists, in selection order; a
                    // subject absent from the JSON maps to null.
                    Iterator it4 = subjectNames.iterator();
                    while (it4.hasNext()) {
                        String str6 = (String) it4.next();
                        linkedHashMap2.put(str6, (List) map3.get(str6));
                    }
                    ArrayList arrayList4 = new ArrayList();
                    Iterator it5 = subjectNames.iterator();
                    while (it5.hasNext()) {
                        String str7 = (String) it5.next();
                        SubjectPaper paper = subjectSet.get(str7);
                        paper.picked = new ArrayList<>();
                        paper.selection = paper.defaultSelection;
                        paper.season = paper.defaultSeason;
                        Element element = paper.buildDocument((List) linkedHashMap2.get(str7));
                        arrayList4.add(new ExamSection(paper, element, true, true, false, true));
                    }
                    Math.max(0, competitionItem.duration - Seconds.secondsBetween(competitionItem.getStartTime(), DateTime.now()).getSeconds());
                    // The result uses the full competition duration, mode "Mock" and the default
                    // content's name, and is credited to the current user.
                    ExamResult examResult2 = new ExamResult(arrayList4, competitionItem.duration, "Mock", subjectSet.info.name, 0);
                    examResult2.userName = UserTable.getInstance().name;
                    return examResult2;
                }
            default:
                // Any other kind loads the target request through RequestLoader.
                return RequestLoader.load((LoadRequest) this.target);
        }
    }
}
