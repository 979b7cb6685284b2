/*
 * Holds one saved exam result, with Gson names on the fields for JSON, and both builds and reads
 * such rows. saveResult copies the totals from an ExamReport and turns each per-section value into
 * a comma separated string in section-name order. It then stores the report's map as JSON in data,
 * stamps the entry date, and hands a one-row list to TaskRunner.runAsync with a callback.
 * getMarksBySubject and getScoresBySubject split those strings back into maps from section name to
 * value, and getDataMap parses data back from JSON.
 */
package com.qualera.db;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import unnamed.CallbackAdapter;
import unnamed.ExamReport;
import unnamed.NumberUtil;
import unnamed.ReadStatusRequest;
import unnamed.ResultListener;
import unnamed.SaveResultCallback;
import unnamed.StringMapper;
import unnamed.SubjectRecord;
import unnamed.TaskRunner;

public class ResultTable {

    @SerializedName("content_name")
    public String contentName;

    /**
     * Starts as an empty string rather than null, so a new row has a non-null data even before
     * saveResult sets it.
     */
    @SerializedName("data")
    public String data = "";

    @SerializedName("entry_date")
    public long entryDate;

    @SerializedName("exam_mode")
    public String examMode;

    @SerializedName("exam_type")
    public String examType;

    /**
     * id has no SerializedName, so Gson uses the field name id for it.
     */
    public long id;

    @SerializedName("marks")
    public String marks;

    @SerializedName("number_questions")
    public String numberQuestions;

    @SerializedName("scores")
    public String scores;

    @SerializedName("subjects")
    public String subjects;

    @SerializedName("time_provided")
    public int timeProvided;

    @SerializedName("time_spents")
    public String timeSpents;

    @SerializedName("total_attempted")
    public int totalAttempted;

    @SerializedName("total_mark")
    public double totalMark;

    @SerializedName("total_score")
    public double totalScore;

    @SerializedName("total_time_spent")
    public int totalTimeSpent;

    // Builds a row from the report (per-subject values as comma separated lists) and stores it in the background.
    public static void saveResult(ExamReport examReport, String examType, String examMode, ResultListener listener) {
        ResultTable resultTable = new ResultTable();
        String examName = examReport.examName;
        LinkedHashMap sections = examReport.sections;
        resultTable.contentName = examName;
        resultTable.examType = examType;
        resultTable.examMode = examMode;
        resultTable.totalTimeSpent = examReport.totalTime;
        resultTable.timeProvided = examReport.answerTime;
        resultTable.totalScore = examReport.scaledTotal;
        resultTable.totalMark = examReport.targetMark;
        resultTable.totalAttempted = examReport.totalAttempts;
        ArrayList sectionNames = examReport.sectionNames;
        StringBuilder builder = new StringBuilder();
        Iterator nameIterator = sectionNames.iterator();
        // Joins the section names with commas and no trailing comma: names A and B give A,B, and
        // no names give an empty string.
        if (nameIterator.hasNext()) {
            while (true) {
                builder.append((CharSequence) nameIterator.next());
                if (!nameIterator.hasNext()) {
                    break;
                } else {
                    builder.append(",");
                }
            }
        }
        resultTable.subjects = builder.toString();
        // All four value lists walk sectionNames in the same order, so position i in subjects,
        // scores, marks, timeSpents and numberQuestions refers to the same section.
        ArrayList scoreValues = new ArrayList();
        Iterator scoreIterator = sectionNames.iterator();
        while (scoreIterator.hasNext()) {
            // Each section is looked up by name, and scaledTotalMark is cut to an int, so 37.8
            // becomes 37. A name missing from sections makes get return null, and reading the
            // field then throws NullPointerException.
            scoreValues.add(Integer.valueOf((int) ((SubjectRecord) sections.get((String) scoreIterator.next())).scaledTotalMark));
        }
        resultTable.scores = String.join(",", (Iterable) scoreValues.stream().map(new StringMapper(0)).collect(Collectors.toList()));
        ArrayList markValues = new ArrayList();
        Iterator markIterator = sectionNames.iterator();
        while (markIterator.hasNext()) {
            // scaledAnswerMark is cut to an int the same way, so the marks string holds whole
            // numbers.
            markValues.add(Integer.valueOf((int) ((SubjectRecord) sections.get((String) markIterator.next())).scaledAnswerMark));
        }
        resultTable.marks = String.join(",", (Iterable) markValues.stream().map(new StringMapper(1)).collect(Collectors.toList()));
        ArrayList timeValues = new ArrayList();
        Iterator timeIterator = sectionNames.iterator();
        while (timeIterator.hasNext()) {
            timeValues.add(Integer.valueOf(((SubjectRecord) sections.get((String) timeIterator.next())).totalTime));
        }
        resultTable.timeSpents = String.join(",", (Iterable) timeValues.stream().map(new StringMapper(2)).collect(Collectors.toList()));
        ArrayList questionCounts = new ArrayList();
        Iterator countIterator = sectionNames.iterator();
        while (countIterator.hasNext()) {
            questionCounts.add(Integer.valueOf(((SubjectRecord) sections.get((String) countIterator.next())).questionCount));
        }
        resultTable.numberQuestions = String.join(",", (Iterable) questionCounts.stream().map(new StringMapper(3)).collect(Collectors.toList()));
        // data keeps the full report as the JSON of examReport.toMap(), and getDataMap reads it
        // back later.
        resultTable.data = new Gson().toJson(examReport.toMap());
        resultTable.entryDate = NumberUtil.currentTime();
        ArrayList results = new ArrayList();
        results.add(resultTable);
        // The one-element list goes to the request. The callback receives the report, the
        // listener, this row and the exam type.
        TaskRunner.runAsync(new ReadStatusRequest(2, results), new CallbackAdapter(new SaveResultCallback(0, examReport, listener, resultTable, examType), 14));
    }

    // The name the exam screens save a report by.
    public static void save(ExamReport examReport, String examType, String examMode, ResultListener listener) {
        saveResult(examReport, examType, examMode, listener);
    }

    public final Map getDataMap() {
        // The anonymous TypeToken subclass keeps the Map<String, Object> type at runtime for Gson.
        // Gson yields numbers in such a map as Double.
        return (Map) new Gson().fromJson(this.data, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    public final HashMap getMarksBySubject() {
        String[] subjectNames = this.subjects.split(",");
        String[] values = this.marks.split(",");
        HashMap map = new HashMap();
        // The loop runs over values, so a marks string with more entries than subject names throws
        // ArrayIndexOutOfBoundsException, and extra names are ignored. For example, subjects
        // Physics,Chemistry with marks 40, 35 give {Physics=40.0, Chemistry=35.0}; trim removes
        // the space before 35.
        for (int i = 0; i < values.length; i++) {
            map.put(subjectNames[i], Double.valueOf(Double.parseDouble(values[i].trim())));
        }
        return map;
    }

    public final HashMap getScoresBySubject() {
        String[] subjectNames = this.subjects.split(",");
        String[] values = this.scores.split(",");
        HashMap map = new HashMap();
        // This pairs names and values the same way as getMarksBySubject, but reads from scores.
        for (int i = 0; i < values.length; i++) {
            map.put(subjectNames[i], Double.valueOf(Double.parseDouble(values[i].trim())));
        }
        return map;
    }
}
