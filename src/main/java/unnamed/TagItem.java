package unnamed;

import com.qualera.cqu.LectureFileAttribute;

import java.util.ArrayList;

/**
 * One classroom material (a lecture unit): its name and code, the subject it belongs to, its file
 * when it has one, and its pages once they are loaded.
 */
public class TagItem {

    public String name = "";

    public String code = "";

    public SubjectItem examSubject;

    public LectureFileAttribute file;

    /** The topic (heading unit) the material comes under; the topic picker lists these. */
    public TagItem topic;

    public final ArrayList items = new ArrayList();

    public boolean loaded;

    public final String getTitle() {
        return this.name;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getMaterialCode() {
        return this.code;
    }

    public final String getSubject() {
        return this.examSubject == null ? "" : this.examSubject.name;
    }

    /** The subject and code together, which tell one material from every other. */
    public final String getIdentifier() {
        return getSubject() + "/" + this.code;
    }

    public final boolean hasFile() {
        return this.file != null;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }
}
