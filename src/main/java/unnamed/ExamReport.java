/*
 * Builds a per-exam result summary with exam totals and one SubjectRecord per section. The input
 * is either a finished ExamResult or a stored map, and toMap writes the summary back to a map. The
 * ExamResult constructor sums each section's marks, times and attempts, groups question scores by
 * topic and by difficulty level, and turns each question into a QuestionRecord. Scaled marks start
 * equal to the raw marks. scaleMarks and scaleEvenly rescale them to a target, and
 * getSectionScores prints the scaled figures in section order.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ExamReport {
    /**
     * Set from exam.totalTime, while totalTime is the sum of section times; toMap stores these as
     * atime and ttime.
     */
    public int answerTime;
    public LinkedHashMap<String, SubjectRecord> sections;
    public ArrayList<String> sectionNames;
    public int totalTime;
    public String user;
    /**
     * Sum of the section answerMark values; scaleMarks divides by it.
     */
    public double answerMark;
    public int questionCount;
    public int totalAttempts;
    public int totalCorrectAttempts;
    public double totalMark;
    public String examMode;
    public String examName;
    /**
     * In seconds, as an int; a zero exam date is replaced by the current time in milliseconds
     * divided by 1000.
     */
    public int date;
    /**
     * The mark the scaled figures are out of; it equals answerMark until a scale method sets it.
     */
    public double targetMark;
    /**
     * Sum of the per-section scaledTotalMark values after scaling; before scaling it equals
     * totalMark.
     */
    public double scaledTotal;

    /**
     * Builds the report from a finished exam. Every name in exam.subjects must have an entry
     * in exam.sections, or sec.calculate() throws NullPointerException.
     */
    public ExamReport(ExamResult exam) {
        // The zero totals are the starting points for the per-section sums added in the loop
        // below.
        this.examName = "";
        this.examMode = "";
        this.date = 0;
        this.user = "";
        this.totalTime = 0;
        this.answerTime = 0;
        this.answerMark = 0.0d;
        this.totalMark = 0.0d;
        this.questionCount = 0;
        this.totalAttempts = 0;
        this.totalCorrectAttempts = 0;
        this.sectionNames = new ArrayList();
        this.sections = new LinkedHashMap();
        this.targetMark = 0.0d;
        this.scaledTotal = 0.0d;
        this.examName = exam.examName;
        this.examMode = exam.mode;
        if (exam.date == 0) {
            this.date = ((int) (System.currentTimeMillis() / 1000));
        } else {
            this.date = exam.date;
        }
        this.user = exam.userName;
        this.answerTime = exam.totalTime;
        this.sections = new LinkedHashMap();
        // This is the exam's own subjects list, not a copy, and its order fixes the section order
        // here and in getSectionScores.
        this.sectionNames = exam.subjects;
        Iterator it = this.sectionNames.iterator();
        while (it.hasNext()) {
            String secName = (String) it.next();
            ExamSection sec = (ExamSection) exam.sections.get(secName);
            // calculate() is called before any of the section's totals is read below.
            sec.calculate();
            this.totalMark += sec.totalMark;
            this.totalTime += sec.totalTime;
            this.answerMark += sec.answerMark;
            this.totalAttempts += sec.totalAttempts;
            this.totalCorrectAttempts += sec.totalCorrectAttempts;
            // Adds the number of questions in the section, whatever their attempts.
            this.questionCount += sec.questions.size();
            SubjectRecord subRec = new SubjectRecord();
            // The record gets the same defaults as a fresh one and is then overwritten from the
            // section; topics, difficultyLevel and questions are replaced again further down.
            subRec.season = "";
            subRec.questionCount = 0;
            subRec.viewCount = 0;
            subRec.totalAttempts = 0;
            subRec.totalCorrectAttempts = 0;
            subRec.totalMark = 0.0d;
            subRec.answerMark = 0.0d;
            subRec.totalTime = 0;
            subRec.topics = new LinkedHashMap();
            subRec.scaledAnswerMark = 0.0d;
            subRec.scaledTotalMark = 0.0d;
            subRec.objective = true;
            subRec.difficultyLevel = new HashMap();
            subRec.questions = new ArrayList();
            subRec.name = sec.name;
            subRec.season = sec.season;
            subRec.questionCount = sec.questions.size();
            subRec.viewCount = sec.viewCount;
            subRec.totalAttempts = sec.totalAttempts;
            subRec.totalCorrectAttempts = sec.totalCorrectAttempts;
            subRec.totalMark = sec.totalMark;
            subRec.answerMark = sec.answerMark;
            subRec.totalTime = sec.totalTime;
            subRec.objective = sec.objective;
            subRec.topics = new LinkedHashMap();
            // Per-topic totals as {score sum, mark sum, question count}. For example, two
            // questions of one topic scoring 1 and 0, each with mark 2, give {1.0, 4.0, 2.0}.
            LinkedHashMap<String, Double[]> topicList = new LinkedHashMap();
            Iterator it2 = sec.questions.iterator();
            while (it2.hasNext()) {
                ExamQuestion q = (ExamQuestion) it2.next();
                String topic = q.topic;
                // topic must be non-null, because length() is called on it. Questions with an
                // empty topic stay out of the topic totals but are still counted in the level
                // totals and question records.
                if (topic.length() != 0) {
                    if (topicList.containsKey(topic)) {
                        Double[] val = (Double[]) topicList.get(topic);
                        val[0] = Double.valueOf(val[0].doubleValue() + q.getScore());
                        val[1] = Double.valueOf(val[1].doubleValue() + q.mark);
                        val[2] = Double.valueOf(val[2].doubleValue() + 1.0d);
                        topicList.put(topic, val);
                    } else {
                        topicList.put(topic, new Double[]{Double.valueOf(q.getScore()), Double.valueOf(q.mark), Double.valueOf(1.0d)});
                    }
                }
            }
            ArrayList<Pair<String, Double[]>> list = new ArrayList();
            Iterator it3 = topicList.keySet().iterator();
            while (it3.hasNext()) {
                String key = (String) it3.next();
                list.add(new Pair(key, topicList.get(key)));
            }
            // Pairs are ordered by PairComparator(1). The LinkedHashMap built next keeps that
            // order for subRec.topics and for toMap.
            Collections.sort(list, new PairComparator(1));
            LinkedHashMap<String, Double[]> topicList1 = new LinkedHashMap();
            for (int j = 0; j < list.size(); j++) {
                Pair pair = (Pair) list.get(j);
                topicList1.put((String) pair.first, (Double[]) pair.second);
            }
            Iterator it4 = topicList1.keySet().iterator();
            while (it4.hasNext()) {
                String topic2 = (String) it4.next();
                subRec.topics.put(topic2, new TopicScore((Double[]) topicList1.get(topic2)));
            }
            // Boxed values are immutable, so every level entry can start from these same zero
            // objects; each put below stores a new boxed value.
            Integer ZERO = Integer.valueOf(0);
            Double DZERO = Double.valueOf(0.0d);
            HashMap<String, Object> detailedLevel = new HashMap();
            for (Object item : sec.questions) {
                ExamQuestion q2 = (ExamQuestion) item;
                // The level is formatted into a string key, so questions whose levels format the
                // same share one entry.
                String jsonStr = ExamTypeParser.format(new StringBuilder(), q2.level, "");
                if (!detailedLevel.containsKey(jsonStr)) {
                    HashMap<String, Object> lvlInfo = new HashMap();
                    lvlInfo.put("score", DZERO);
                    lvlInfo.put("mark", DZERO);
                    lvlInfo.put("count", ZERO);
                    lvlInfo.put("time", ZERO);
                    detailedLevel.put(jsonStr, lvlInfo);
                }
                Map<String, Object> lvlInfo2 = (Map) detailedLevel.get(jsonStr);
                // Each level entry accumulates score, mark, question count and time.
                lvlInfo2.put("score", Double.valueOf(((Double) lvlInfo2.get("score")).doubleValue() + q2.getScore()));
                lvlInfo2.put("mark", Double.valueOf(((Double) lvlInfo2.get("mark")).doubleValue() + q2.mark));
                lvlInfo2.put("count", Integer.valueOf(((Integer) lvlInfo2.get("count")).intValue() + 1));
                lvlInfo2.put("time", Integer.valueOf(((Integer) lvlInfo2.get("time")).intValue() + q2.time));
            }
            subRec.difficultyLevel = detailedLevel;
            subRec.questions = new ArrayList();
            // Questions are first flattened into maps and then built through QuestionRecord(Map),
            // the same constructor the map-based report constructor uses for queresult entries.
            ArrayList<Map<String, Object>> qres = new ArrayList();
            Iterator it5 = sec.questions.iterator();
            while (it5.hasNext()) {
                ExamQuestion q2 = (ExamQuestion) it5.next();
                HashMap<String, Object> qmap = new HashMap();
                qmap.put("id", q2.id);
                qmap.put("uans", q2.userAnswer);
                qmap.put("view", q2.views);
                qmap.put("attime", q2.answerTime);
                qmap.put("time", q2.time);
                qmap.put("optshuffle", q2.optionOrder);
                qmap.put("ansmode", q2.answerMode);
                qmap.put("score", Double.valueOf(q2.getScore()));
                qmap.put("mrk", Double.valueOf(q2.mark));
                qmap.put("subject", q2.subject);
                qmap.put("season", q2.season);
                qmap.put("top", q2.topic);
                qmap.put("lvl", q2.level);
                qmap.put("origquesno", q2.number);
                qres.add(qmap);
            }
            Iterator it6 = qres.iterator();
            while (it6.hasNext()) {
                Map qmap = (Map) it6.next();
                subRec.questions.add(new QuestionRecord(qmap));
            }
            // Scaled marks start equal to the raw marks; only scaleMarks or scaleEvenly change
            // them.
            subRec.scaledTotalMark = subRec.totalMark;
            subRec.scaledAnswerMark = subRec.answerMark;
            this.sections.put(secName, subRec);
        }
        this.scaledTotal = this.totalMark;
        this.targetMark = this.answerMark;
    }

    /**
     * Rescales every section against the whole exam's answerMark. For example, with target 300 and
     * exam answerMark 120, a section with totalMark 30 and answerMark 40 gets scaledTotalMark
     * round(30*300/120)=75 and scaledAnswerMark round(40*300/120)=100. Each figure is rounded to
     * an int before it is stored.
     */
    public final void scaleMarks(int target) {
        this.scaledTotal = 0.0d;
        Iterator it = this.sections.values().iterator();
        while (it.hasNext()) {
            SubjectRecord rec = (SubjectRecord) it.next();
            // The wrong-attempt term is multiplied by 0.0 and subtracts nothing, so newTotal is
            // max(0, totalMark) * target, and a negative section total scales to 0.
            double newTotal = Math.max(0.0d, rec.totalMark - (((double) (rec.totalAttempts - rec.totalCorrectAttempts)) * 0.0d)) * ((double) target);
            // If answerMark is 0, a zero numerator gives NaN, which rounds to 0. A positive
            // numerator gives infinity, which rounds to Long.MAX_VALUE and becomes -1 after the
            // int cast.
            rec.scaledTotalMark = (int) Math.round(newTotal / this.answerMark);
            rec.scaledAnswerMark = (int) Math.round((rec.answerMark * ((double) target)) / this.answerMark);
            this.scaledTotal += (double) rec.scaledTotalMark;
        }
        // This is the requested target, not the sum of the rounded answer marks, and the two can
        // differ. For example, three sections of 40 out of 120, scaled to 100, each round to 33,
        // which sums to 99.
        this.targetMark = (double) target;
    }

    /** Scales the marks to the mark the exam's scoring profile asks for. */
    public final void attachProfile(int target) {
        scaleMarks(target);
    }

    /** Scales the marks to target, as the result screens show them. */
    public final void evaluate(int target) {
        scaleMarks(target);
    }

    /**
     * Scales each section on its own to be out of each, using that section's answerMark. For
     * example, with each 100, a section with totalMark 30 and answerMark 40 gets scaledTotalMark
     * 75 and scaledAnswerMark 100; with three sections, targetMark becomes 300.
     */
    public final void scaleEvenly(int each) {
        this.scaledTotal = 0.0d;
        Iterator it = this.sections.values().iterator();
        while (it.hasNext()) {
            SubjectRecord rec = (SubjectRecord) it.next();
            double newTotal = Math.max(0.0d, rec.totalMark - (((double) (rec.totalAttempts - rec.totalCorrectAttempts)) * 0.0d)) * ((double) each);
            // A section with answerMark 0 divides by zero here. The result is 0 for a zero total
            // and -1 after the cast for a positive total.
            rec.scaledTotalMark = (int) Math.round(newTotal / rec.answerMark);
            rec.scaledAnswerMark = each;
            this.scaledTotal += (double) rec.scaledTotalMark;
        }
        this.targetMark = (double) (this.sections.size() * each);
    }

    /**
     * Makes one entry per name in sectionNames, in that order. Each entry is the builder from
     * ExamTypeParser.startBuilder followed by the scaled total, a slash and the scaled answer
     * mark. These are doubles, so 75 of 100 prints as 75.0/100.0. Every name needs an entry in
     * sections, or get returns null and the append throws.
     */
    public final ArrayList<String> getSectionScores() {
        ArrayList<String> res = new ArrayList();
        Iterator it = this.sectionNames.iterator();
        while (it.hasNext()) {
            String secName = (String) it.next();
            StringBuilder builder = ExamTypeParser.startBuilder(secName, ": ");
            res.add(builder.append(this.sections.get(secName).scaledTotalMark).append("/").append(this.sections.get(secName).scaledAnswerMark).toString());
        }
        return res;
    }

    /**
     * Writes the raw report under the keys the map constructor reads. scaledTotal, targetMark and
     * the per-section scaled marks are not stored, so a reloaded report starts unscaled.
     */
    public final LinkedHashMap<String, Object> toMap() {
        LinkedHashMap<String, Object> res = new LinkedHashMap();
        res.put("examname", this.examName);
        res.put("exammode", this.examMode);
        res.put("date", Integer.valueOf(this.date));
        res.put("user", this.user);
        res.put("ttime", Integer.valueOf(this.totalTime));
        res.put("tmark", Double.valueOf(this.totalMark));
        res.put("atime", Integer.valueOf(this.answerTime));
        res.put("amark", Double.valueOf(this.answerMark));
        res.put("qcount", Integer.valueOf(this.questionCount));
        res.put("tattempt", Integer.valueOf(this.totalAttempts));
        res.put("tcattempt", Integer.valueOf(this.totalCorrectAttempts));
        LinkedHashMap<String, Object> sdata = new LinkedHashMap();
        Iterator it = this.sections.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            SubjectRecord sub = (SubjectRecord) this.sections.get(key);
            LinkedHashMap<String, TopicScore> topicMap = sub.topics;
            Map<String, Object> subInfo = new LinkedHashMap();
            subInfo.put("qcount", Integer.valueOf(sub.questionCount));
            subInfo.put("name", sub.name);
            subInfo.put("season", sub.season);
            subInfo.put("ttime", Integer.valueOf(sub.totalTime));
            subInfo.put("tattempt", Integer.valueOf(sub.totalAttempts));
            subInfo.put("tcattempt", Integer.valueOf(sub.totalCorrectAttempts));
            subInfo.put("isobj", Boolean.valueOf(sub.objective));
            subInfo.put("tmark", Double.valueOf(sub.totalMark));
            subInfo.put("amark", Double.valueOf(sub.answerMark));
            subInfo.put("tview", Integer.valueOf(sub.viewCount));
            Map<String, Object> topics = new LinkedHashMap();
            Iterator it2 = topicMap.keySet().iterator();
            while (it2.hasNext()) {
                String topic = (String) it2.next();
                TopicScore ts = (TopicScore) topicMap.get(topic);
                // Topics are written as {score, mark, count} Double arrays, while the map
                // constructor reads each topic value as a List.
                topics.put(topic, new Double[]{Double.valueOf(ts.score), Double.valueOf(ts.mark), Double.valueOf((double) ts.count)});
            }
            subInfo.put("topics", topics);
            // The same map object is stored, not a copy.
            subInfo.put("difficultylevel", sub.difficultyLevel);
            ArrayList<Map<String, Object>> qResults = new ArrayList();
            Iterator it3 = sub.questions.iterator();
            while (it3.hasNext()) {
                qResults.add(((QuestionRecord) it3.next()).toMap());
            }
            subInfo.put("queresult", qResults);
            sdata.put(key, subInfo);
        }
        res.put("sdata", sdata);
        return res;
    }

    /**
     * Rebuilds a report from a map shaped like toMap's output. Required keys are read through
     * get(...).toString(), so a missing one throws NullPointerException. exammode falls back to
     * "Practice"; a section's season, difficultylevel and queresult are optional. Sections follow
     * the iteration order of the sdata map.
     */
    public ExamReport(Map<String, Object> data) {
        this.examName = "";
        this.examMode = "";
        this.date = 0;
        this.user = "";
        this.totalTime = 0;
        this.answerTime = 0;
        this.answerMark = 0.0d;
        this.totalMark = 0.0d;
        this.questionCount = 0;
        this.totalAttempts = 0;
        this.totalCorrectAttempts = 0;
        this.sectionNames = new ArrayList();
        this.sections = new LinkedHashMap();
        this.targetMark = 0.0d;
        this.scaledTotal = 0.0d;
        this.examName = data.get("examname").toString();
        if (data.containsKey("exammode")) {
            this.examMode = data.get("exammode").toString();
        } else {
            this.examMode = "Practice";
        }
        this.date = AppUtils.toInt(data.get("date").toString());
        this.user = data.get("user").toString();
        this.totalTime = AppUtils.toInt(data.get("ttime").toString());
        this.totalMark = Double.parseDouble(data.get("tmark").toString());
        this.answerTime = AppUtils.toInt(data.get("atime").toString());
        this.answerMark = Double.parseDouble(data.get("amark").toString());
        this.questionCount = AppUtils.toInt(data.get("qcount").toString());
        this.totalAttempts = AppUtils.toInt(data.get("tattempt").toString());
        this.totalCorrectAttempts = AppUtils.toInt(data.get("tcattempt").toString());
        this.sections = new LinkedHashMap();
        Map<String, Object> subMap = (Map) data.get("sdata");
        this.sectionNames = new ArrayList();
        Iterator it = subMap.keySet().iterator();
        while (it.hasNext()) {
            String key = ((String) it.next());
            this.sectionNames.add(key);
            SubjectRecord sub = new SubjectRecord();
            Map<String, Object> subInfo = (Map) subMap.get(key);
            sub.season = "";
            sub.questionCount = 0;
            sub.viewCount = 0;
            sub.totalAttempts = 0;
            sub.totalCorrectAttempts = 0;
            sub.totalMark = 0.0d;
            sub.answerMark = 0.0d;
            sub.totalTime = 0;
            sub.topics = new LinkedHashMap();
            sub.scaledAnswerMark = 0.0d;
            sub.scaledTotalMark = 0.0d;
            sub.objective = true;
            sub.difficultyLevel = new HashMap();
            sub.questions = new ArrayList();
            sub.questionCount = AppUtils.toInt(subInfo.get("qcount").toString());
            sub.name = subInfo.get("name").toString();
            if (subInfo.get("season") != null) {
                sub.season = subInfo.get("season").toString();
            }
            sub.totalTime = AppUtils.toInt(subInfo.get("ttime").toString());
            sub.totalAttempts = AppUtils.toInt(subInfo.get("tattempt").toString());
            sub.totalCorrectAttempts = AppUtils.toInt(subInfo.get("tcattempt").toString());
            sub.objective = Boolean.parseBoolean(subInfo.get("isobj").toString());
            sub.totalMark = Double.parseDouble(subInfo.get("tmark").toString());
            sub.answerMark = Double.parseDouble(subInfo.get("amark").toString());
            sub.viewCount = AppUtils.toInt(subInfo.get("tview").toString());
            // Each topic value must be a List whose elements are already Double objects; the cast
            // does not convert Integer or other Number elements.
            Map<String, List<Double>> topics = (Map) subInfo.get("topics");
            sub.topics = new LinkedHashMap();
            Iterator it2 = topics.keySet().iterator();
            while (it2.hasNext()) {
                String topic = (String) it2.next();
                List values = (List) topics.get(topic);
                Double[] scores = new Double[values.size()];
                for (int i = 0; i < scores.length; i++) {
                    scores[i] = (Double) values.get(i);
                }
                sub.topics.put(topic, new TopicScore(scores));
            }
            if (subInfo.containsKey("difficultylevel")) {
                sub.difficultyLevel = (Map) subInfo.get("difficultylevel");
            }
            if (subInfo.containsKey("queresult")) {
                List<Map<String, Object>> qResults = (List) subInfo.get("queresult");
                sub.questions = new ArrayList();
                Iterator it3 = qResults.iterator();
                while (it3.hasNext()) {
                    sub.questions.add(new QuestionRecord((Map) it3.next()));
                }
            }
            // Scaled marks are reset to the raw marks, because scaled figures are not stored in
            // the map.
            sub.scaledTotalMark = sub.totalMark;
            sub.scaledAnswerMark = sub.answerMark;
            this.sections.put(key, sub);
        }
        this.scaledTotal = this.totalMark;
        this.targetMark = this.answerMark;
    }
}
