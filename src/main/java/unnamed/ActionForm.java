package unnamed;

import android.content.Context;

import com.gallatec.qualera.AppController;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Two roles. As an instance made with new: the info form a notification action asks the user to
 * fill in, its fields read from the action's JSON payload. As the shared instance: the exam
 * catalogue the screens choose from: the sessions (each a primary and an optional secondary exam),
 * the subject names with their section settings, and whether sessions and states are offered as filters.
 * The shared instance reads the question bank the app ships (BANK_PATH) once, when it is first
 * asked for.
 */
public class ActionForm {
    private static ActionForm instance;

    /** The question bank, a plain XML file under the app's assets. */
    public static final String BANK_PATH = "bank/questions.xml";

    /** An on/off setting of the catalogue. */
    public static final class Flag {
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }

    /** The settings of the catalogue's sections (subjects), in subject order. */
    public static final class Settings {
        public SectionSettings[] sections = new SectionSettings[0];
    }

    public ArrayList fields = new ArrayList();
    public final Settings settings = new Settings();
    public final ArrayList sessions = new ArrayList();
    public final ArrayList subjects = new ArrayList();
    public final Flag session = new Flag();
    public final Flag state = new Flag();

    public static synchronized ActionForm getInstance() {
        if (instance == null) {
            instance = new ActionForm();
            instance.load(AppController.getInstance());
        }
        return instance;
    }

    /**
     * Reads the bank: each exam becomes a session of the catalogue (its subjects with their years,
     * question counts and topics) and an exam content of ContentManager with a paper per subject.
     * The questions of each subject, read from the same elements with the same ids, are the
     * subject's section, in subject order. The number of questions is the home card's count
     * (AppConfig.questionCount). A bank that cannot be read leaves the catalogue empty.
     */
    private void load(Context context) {
        if (context == null) {
            return;
        }
        Document bank;
        DocumentBuilder builder;
        try (InputStream stream = context.getAssets().open(BANK_PATH)) {
            builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            bank = builder.parse(stream);
        } catch (Exception e) {
            return;
        }
        session.enabled = Boolean.parseBoolean(bank.getDocumentElement().getAttribute("session"));
        state.enabled = Boolean.parseBoolean(bank.getDocumentElement().getAttribute("state"));
        LinkedHashMap<String, SectionSettings> sections = new LinkedHashMap<>();
        int questionCount = 0;
        for (Element exam : SubjectPaper.childElements(bank.getDocumentElement())) {
            SubjectCatalog catalog = new SubjectCatalog(exam.getAttribute("name"), exam.getAttribute("year"), exam.getAttribute("description"));
            if (exam.hasAttribute("time")) {
                catalog.defaults.time = exam.getAttribute("time");
            }
            ExamContent content = new ExamContent(catalog.name);
            content.objective.info = catalog;
            for (Element subject : SubjectPaper.childElements(exam)) {
                SubjectPaper paper = new SubjectPaper();
                paper.subject = subject.getAttribute("name");
                paper.document = builder.newDocument();
                paper.document.appendChild(paper.document.importNode(subject, true));
                content.objective.put(paper);
                SectionSettings section = sections.get(paper.subject);
                if (section == null) {
                    section = new SectionSettings();
                    section.subject = paper.subject;
                    sections.put(paper.subject, section);
                }
                LinkedHashSet<String> years = new LinkedHashSet<>();
                LinkedHashSet<String> topics = new LinkedHashSet<>();
                List<Element> elements = paper.questionElements();
                for (Element element : elements) {
                    ExamQuestion question = ExamSection.readQuestion(element, paper, false);
                    section.questions.add(question);
                    years.add(question.season);
                    topics.add(question.topic);
                }
                SubjectInfo info = new SubjectInfo();
                info.title = paper.subject;
                info.years = years.toArray(new String[0]);
                info.topics = topics.toArray(new String[0]);
                info.defaultTopics = new ArrayList(topics);
                String[] counts = subject.getAttribute("counts").split(",");
                info.questionCounts = new int[counts.length];
                for (int i = 0; i < counts.length; i++) {
                    info.questionCounts[i] = Integer.parseInt(counts[i].trim());
                }
                info.defaultYear = info.years.length > 0 ? info.years[0] : "";
                info.defaultQuestions = String.valueOf(info.questionCounts[0]);
                catalog.addSubject(info, elements.size());
                questionCount += elements.size();
            }
            ContentManager.getInstance().add(content);
            addSession(new SessionEntry(catalog, null));
        }
        settings.sections = sections.values().toArray(new SectionSettings[0]);
        AppConfig.questionCount = questionCount;
    }

    /** Adds a session and the subjects of its exams that are not listed yet. */
    public synchronized void addSession(SessionEntry entry) {
        sessions.add(entry);
        addSubjects(entry.primary);
        if (entry.hasSecondary()) {
            addSubjects(entry.secondary);
        }
    }

    private void addSubjects(SubjectCatalog catalog) {
        if (catalog == null) {
            return;
        }
        for (Object name : catalog.getSubjectNames()) {
            if (!subjects.contains(name)) {
                subjects.add(name);
            }
        }
    }

    public ArrayList getSubjectNames() {
        return new ArrayList(subjects);
    }

    /** A new list of the subject names, which the caller may change. */
    public ArrayList getExamSubjects() {
        return new ArrayList(subjects);
    }

    /** The catalogue as a table of its subjects. */
    public Catalog getCatalog() {
        return new Catalog(getSubjectNames());
    }

    public Flag getSession() {
        return session;
    }

    public Flag getState() {
        return state;
    }
}
