package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The subjects a game can be played on, read from the exam catalogue. SubjectsSource and
 * GameSession are the same thing under their other names; the subject pickers fill their spinners
 * from subjects and store the pick in selectedSubject.
 */
public class MapSessionComponent {

    public ActionForm config;

    // Subject names in catalogue order; subjectIndexes maps each name to its catalogue section.
    public ArrayList subjects = new ArrayList();

    public HashMap subjectIndexes = new HashMap();

    public String selectedSubject;

    public MapSessionComponent() {
        config = ActionForm.getInstance();
        List names = config.getSubjectNames();
        for (int i = 0; i < names.size(); i++) {
            subjects.add(names.get(i));
            subjectIndexes.put(names.get(i), Integer.valueOf(i));
        }
        if (!subjects.isEmpty()) {
            selectedSubject = (String) subjects.get(0);
        }
    }
}
