package unnamed;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Two jobs under one name. Built with a name and values, it writes and reads a saved exam as JSON
 * text. Built empty, it holds an "ask the audience" vote for the millionaire game and draws it as
 * an SVG bar chart.
 */
public final class AudienceVoteGenerator {
    public static Random sharedRandom;

    // saved exam: the file name and the exam's values
    public Object name;
    public Object values;

    // audience vote: the option ids shown, the percentage per option, and the top option
    public Object correctAnswer;
    public Object max;
    public int index;
    public int maxId;

    public AudienceVoteGenerator() {
    }

    public AudienceVoteGenerator(String name, Map values) {
        this.name = name;
        this.values = values;
    }

    public String serialize() {
        return new Gson().toJson(values);
    }

    /**
     * Reads values back from serialized text. Numbers come back as doubles, arrays as lists.
     */
    public void parse(String data) {
        values = new Gson().fromJson(data, LinkedTreeMap.class);
    }

    /**
     * One bar per option, labelled with its letter (option 1 is A) and its percentage; the top
     * option's bar is orange and the others green.
     */
    public String buildSvg() {
        int[] votes = (int[]) max;
        List options = (List) correctAnswer;
        int count = votes.length;
        int slot = 80;
        int width = Math.max(count, 1) * slot + 40;
        int chartHeight = 200;
        StringBuilder svg = new StringBuilder();
        svg.append("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"").append(width)
                .append("\" height=\"").append(chartHeight + 60).append("\" viewBox=\"0 0 ").append(width)
                .append(' ').append(chartHeight + 60).append("\">");
        svg.append("<rect x=\"0\" y=\"0\" width=\"").append(width).append("\" height=\"")
                .append(chartHeight + 60).append("\" fill=\"#1A237E\"/>");
        for (int i = 0; i < count; i++) {
            int option = ((Number) options.get(i)).intValue();
            int barHeight = votes[i] * chartHeight / 100;
            int x = 20 + i * slot + 15;
            int y = 20 + chartHeight - barHeight;
            svg.append("<rect x=\"").append(x).append("\" y=\"").append(y).append("\" width=\"").append(slot - 30)
                    .append("\" height=\"").append(barHeight).append("\" fill=\"")
                    .append(option == maxId ? "#F57C00" : "#398941").append("\"/>");
            svg.append("<text x=\"").append(x + (slot - 30) / 2).append("\" y=\"").append(y - 4)
                    .append("\" fill=\"#FFFFFF\" font-size=\"14\" text-anchor=\"middle\">").append(votes[i])
                    .append("%</text>");
            svg.append("<text x=\"").append(x + (slot - 30) / 2).append("\" y=\"").append(chartHeight + 45)
                    .append("\" fill=\"#FFFFFF\" font-size=\"18\" text-anchor=\"middle\">")
                    .append((char) ('A' + option - 1)).append("</text>");
        }
        svg.append("</svg>");
        return svg.toString();
    }
}
