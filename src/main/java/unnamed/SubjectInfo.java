package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One subject of an exam catalogue: the years it has papers for, the question counts offered and
 * its topics, with the defaults a new selection starts from.
 */
public class SubjectInfo {
    public String title = "";
    public String[] years = new String[0];
    public int[] questionCounts = new int[0];
    public String[] topics;
    public String defaultYear = "";
    public String defaultQuestions = "";
    public List defaultTopics = new ArrayList();
}
