package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One subject's part of an exam report: its questions, attempts, marks and time, and per topic
 * [score, mark, count].
 */
public final class SubjectRecord {

    public String name;

    public String season = "";

    public boolean objective = true;

    public int questionCount;

    public int viewCount;

    public int totalAttempts;

    public int totalCorrectAttempts;

    public double totalMark;

    public double answerMark;

    public double scaledTotalMark;

    public double scaledAnswerMark;

    public int totalTime;

    public LinkedHashMap topics = new LinkedHashMap();

    public Map difficultyLevel = new HashMap();

    public ArrayList questions = new ArrayList();
}
