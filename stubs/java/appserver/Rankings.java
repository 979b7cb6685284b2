// Stand-in for the app's server's leaderboard and challenge: each user's best scores ranked, challenge rounds built from the app's question bank, and the rounds' results.
package appserver;

import com.google.gson.Gson;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Kept in memory while the server runs. Rows are ranked by score, highest first, and on equal
 * scores by time, shortest first. The three rounds are set when the server starts: round 1 ended
 * a day ago, round 2 is open, round 3 opens in a day.
 */
public final class Rankings {
    /** The app's question bank, read from the project folder the server runs in. */
    public static final String BANK = "src/main/assets/bank/questions.xml";
    /** How long each round is open, in seconds. */
    public static final int DURATION = 3600;
    /** The most results one scoreboard page holds. */
    public static final int PAGE = 50;
    private static final long MINUTE = 60000L;
    private static final long DAY = 24 * 60 * MINUTE;
    private static final Gson GSON = new Gson();

    /** "category\nsubject" to each user's best score in it: {score, time}. */
    private final Map<String, Map<String, Map<String, Object>>> best = new LinkedHashMap<>();
    /** Each user's details as last sent: name, username, country, state and school. */
    private final Map<String, Map<String, Object>> people = new LinkedHashMap<>();
    /** Each round as the app reads it: roundNumber, startTime (ms), duration (s) and data. */
    public final List<Map<String, Object>> rounds = new ArrayList<>();
    /** Each round's results, one per user, in the app's challenge_result_table form. */
    private final Map<Integer, Map<String, Map<String, Object>>> results = new LinkedHashMap<>();

    public Rankings(long now) {
        Map<String, List<String>> bank = bankQuestions();
        long[] starts = {now - DAY - DURATION * 1000L, now - 10 * MINUTE, now + DAY};
        for (int number = 1; number <= starts.length; number++) {
            // Each round takes every third question of each subject, starting at its own.
            Map<String, List<String>> questions = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> subject : bank.entrySet()) {
                List<String> ids = new ArrayList<>();
                for (int i = number - 1; i < subject.getValue().size(); i += starts.length) {
                    ids.add(subject.getValue().get(i));
                }
                questions.put(subject.getKey(), ids);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("questions", GSON.toJson(questions));
            Map<String, Object> round = new LinkedHashMap<>();
            round.put("roundNumber", number);
            round.put("startTime", starts[number - 1]);
            round.put("duration", DURATION);
            round.put("data", GSON.toJson(data));
            rounds.add(round);
        }
    }

    /** The question ids of each subject of the bank's first exam, which holds every subject. */
    static Map<String, List<String>> bankQuestions() {
        Map<String, List<String>> bank = new LinkedHashMap<>();
        try {
            Element exam = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new File(BANK)).getDocumentElement().getElementsByTagName("exam").item(0);
            NodeList subjects = exam.getElementsByTagName("subject");
            for (int i = 0; i < subjects.getLength(); i++) {
                Element subject = (Element) subjects.item(i);
                List<String> ids = new ArrayList<>();
                NodeList questions = subject.getElementsByTagName("question");
                for (int j = 0; j < questions.getLength(); j++) {
                    ids.add(((Element) questions.item(j)).getAttribute("id"));
                }
                bank.put(subject.getAttribute("name"), ids);
            }
        } catch (Exception e) {
            System.err.println("The question bank " + BANK + " could not be read, so the rounds have no questions: " + e);
        }
        return bank;
    }

    private static String text(Map<String, Object> map, String name) {
        Object value = map.get(name);
        return value == null ? "" : value.toString().trim();
    }

    private static double number(Map<String, Object> map, String name) {
        Object value = map.get(name);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    private static Comparator<Map<String, Object>> order(String score, String time) {
        Comparator<Map<String, Object>> byScore = Comparator.comparingDouble(row -> -number(row, score));
        return byScore.thenComparingDouble(row -> number(row, time));
    }

    private void remember(AppServer.Request request) {
        Map<String, Object> user = request.object("user");
        Map<String, Object> person = new LinkedHashMap<>();
        for (String name : new String[]{"name", "username", "country", "state", "school"}) {
            person.put(name, text(user, name));
        }
        people.put(request.user, person);
    }

    private Map<String, Object> round(int number) {
        return number >= 1 && number <= rounds.size() ? rounds.get(number - 1) : null;
    }

    /**
     * leaderboard: {category, subject, scores: [the app's score_table rows]}. Each score counts
     * when it beats the user's best of its category and subject (a zero score never does); the
     * answer ranks every user's best of the asked category and subject: {results, rank}, rank
     * being the asker's (0 without a score there).
     */
    synchronized Map<String, Object> leaderboard(AppServer.Request request) {
        remember(request);
        Object scores = request.body.get("scores");
        if (scores instanceof List) {
            for (Object item : (List) scores) {
                Map<String, Object> score = item instanceof Map ? (Map<String, Object>) item : new LinkedHashMap<>();
                if (number(score, "score") <= 0) {
                    continue;
                }
                Map<String, Map<String, Object>> board = best.computeIfAbsent(text(score, "tag") + "\n" + text(score, "subject"), key -> new LinkedHashMap<>());
                Map<String, Object> held = board.get(request.user);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("score", number(score, "score"));
                row.put("time", (int) number(score, "time"));
                if (held == null || order("score", "time").compare(row, held) < 0) {
                    board.put(request.user, row);
                }
            }
        }
        List<Map.Entry<String, Map<String, Object>>> entries = new ArrayList<>(best.getOrDefault(
                request.text("category") + "\n" + request.text("subject"), new LinkedHashMap<>()).entrySet());
        Comparator<Map<String, Object>> order = order("score", "time");
        entries.sort((a, b) -> order.compare(a.getValue(), b.getValue()));
        List<Map<String, Object>> rows = new ArrayList<>();
        int rank = 0;
        for (Map.Entry<String, Map<String, Object>> entry : entries) {
            Map<String, Object> row = new LinkedHashMap<>(people.get(entry.getKey()));
            row.putAll(entry.getValue());
            row.put("rank", rows.size() + 1);
            rows.add(row);
            if (entry.getKey().equals(request.user)) {
                rank = rows.size();
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("results", rows);
        data.put("rank", rank);
        return AppServer.reply(true, "", data);
    }

    /** challenge_rounds: the rounds, {rounds}. */
    synchronized Map<String, Object> challengeRounds(AppServer.Request request) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rounds", rounds);
        return AppServer.reply(true, "", data);
    }

    /** start_round: {round}; a round starts only while it is open, once per user who has no result in it. */
    synchronized Map<String, Object> startRound(AppServer.Request request) {
        int number = (int) number(request.body, "round");
        Map<String, Object> round = round(number);
        if (round == null) {
            return AppServer.refuse("There is no round " + number + ".");
        }
        long start = ((Number) round.get("startTime")).longValue();
        long now = System.currentTimeMillis();
        if (now < start) {
            return AppServer.refuse("Round " + number + " has not started yet.");
        }
        if (now >= start + DURATION * 1000L) {
            return AppServer.refuse("Round " + number + " has ended.");
        }
        if (results.getOrDefault(number, new LinkedHashMap<>()).containsKey(request.user)) {
            return AppServer.refuse("You have already taken part in round " + number + ".");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("round", number);
        return AppServer.reply(true, "Round " + number + " has started. Good luck!", data);
    }

    /**
     * submit_round: {round: the app's round_table row, result: its result_table row}. The result
     * becomes the user's row of the round's scoreboard: each subject's score and time from the
     * result, the aggregate ("__ALL__") from the round's totals. A user's first result is kept.
     */
    synchronized Map<String, Object> submitRound(AppServer.Request request) {
        Map<String, Object> round = request.object("round");
        int number = (int) number(round, "round");
        if (round(number) == null) {
            return AppServer.refuse("There is no round " + number + ".");
        }
        Map<String, Object> result = request.object("result");
        String[] names = text(result, "subjects").split(",");
        String[] scores = text(result, "scores").split(",");
        String[] times = text(result, "time_spents").split(",");
        Map<String, Object> bySubject = new LinkedHashMap<>();
        for (int i = 0; i < names.length && i < scores.length && i < times.length; i++) {
            if (!names[i].isEmpty()) {
                Map<String, Object> subject = new LinkedHashMap<>();
                subject.put("score", Double.parseDouble(scores[i].trim()));
                subject.put("time", Integer.parseInt(times[i].trim()));
                bySubject.put(names[i], subject);
            }
        }
        Map<String, Object> total = new LinkedHashMap<>();
        total.put("score", number(round, "totalScore"));
        total.put("time", (int) number(round, "totalTimeSpent"));
        bySubject.put("__ALL__", total);
        remember(request);
        Map<String, Object> row = new LinkedHashMap<>(people.get(request.user));
        row.put("hash", UUID.nameUUIDFromBytes((request.user + "/" + number).getBytes(StandardCharsets.UTF_8)).toString());
        row.put("round", number);
        row.put("platform", text(request.object("device"), "platform"));
        row.put("results", GSON.toJson(bySubject));
        row.put("totalScore", total.get("score"));
        row.put("totalTime", total.get("time"));
        results.computeIfAbsent(number, key -> new LinkedHashMap<>()).putIfAbsent(request.user, row);
        return AppServer.reply(true, "Your result for round " + number + " has been received.", new LinkedHashMap<>());
    }

    /** round_scoreboard: {round, offset}; a page of the round's results in rank order, {results}. */
    synchronized Map<String, Object> roundScoreboard(AppServer.Request request) {
        List<Map<String, Object>> rows = new ArrayList<>(results.getOrDefault((int) number(request.body, "round"), new LinkedHashMap<>()).values());
        rows.sort(order("totalScore", "totalTime"));
        int offset = Math.min(Math.max(0, (int) number(request.body, "offset")), rows.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("results", new ArrayList<>(rows.subList(offset, Math.min(offset + PAGE, rows.size()))));
        return AppServer.reply(true, "", data);
    }
}
