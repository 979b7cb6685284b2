package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * How one subject of the exam catalogue is drawn into a section: the subject, its question bank
 * (filled by the catalogue), the topic filter ("ALL" for every topic) and the most questions to
 * take.
 */
public final class SectionSettings {
    public String subject = "";
    public String season = "";
    public List questions = new ArrayList();
    public String filter = "ALL";
    public int limit = 50;
}
