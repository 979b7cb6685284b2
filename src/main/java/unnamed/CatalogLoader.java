package unnamed;

import com.gallatec.qualera.AppController;

import com.google.gson.Gson;
import com.qualera.cqu.LectureFileAttribute;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the institution catalogues (SchoolCatalog.FILES) from the assets and keeps each one once
 * read. A catalogue file is a JSON array of schools, each with the SchoolInfo fields and a
 * "courses" array of SchoolItem fields; a subject rule ("subjectRule", "creditRule") is an array
 * of groups {"subjects": [...], "required": n}. A missing or unreadable file gives an empty
 * catalogue. The same name also holds the classroom's load (clear).
 */
public final class CatalogLoader {
    private static final HashMap<String, SchoolCatalog> loaded = new HashMap<>();

    private CatalogLoader() {
    }

    /**
     * The classroom's load (ModuleAdapter kind 23, off the UI thread): the lecture catalogue
     * (lecture/ + AppConfig.configFileName), read the way the config is read, maps each classroom
     * subject to its materials ({"name", "code", "file"}) and becomes AppState.classroomData. As
     * with the config, a catalogue that cannot be read is passed over: the classroom stays empty.
     */
    public static synchronized void clear() {
        ArrayList subjects = new ArrayList();
        try {
            String text = AppUtils.readFileText(AppController.getAppContext(), "lecture/" + AppConfig.configFileName);
            text = LifelineRandom.decrypt(text, "CONFIG_SECRET_PLACEHOLDER", "CONFIG_SECRET_PLACEHOLDER");
            Map<String, List<Map>> catalogue = new Gson().fromJson(text, new LinkedHashMap().getClass());
            for (String name : catalogue.keySet()) {
                ReviewItem subject = new ReviewItem(name, false);
                for (Map unit : catalogue.get(name)) {
                    TagItem material = new TagItem();
                    material.name = String.valueOf(unit.get("name"));
                    material.code = String.valueOf(unit.get("code"));
                    if (unit.get("file") instanceof Map) {
                        material.file = new LectureFileAttribute((Map) unit.get("file"));
                    }
                    subject.units.add(material);
                }
                subjects.add(subject);
            }
        } catch (Exception e) {
            subjects.clear();
        }
        AppState.classroomData = new ClassroomSubject(subjects);
    }

    public static synchronized SchoolCatalog load(String file) {
        SchoolCatalog catalog = loaded.get(file);
        if (catalog == null) {
            catalog = read(file);
            loaded.put(file, catalog);
        }
        return catalog;
    }

    private static SchoolCatalog read(String file) {
        int index = ArrayUtils.indexOf(SchoolCatalog.FILES, file);
        SchoolCatalog catalog = new SchoolCatalog(index >= 0 ? SchoolCatalog.NAMES[index] : file);
        String text = AppUtils.readAsset(AppController.getAppContext(), file);
        if (text.trim().isEmpty()) {
            return catalog;
        }
        try {
            JSONArray schools = new JSONArray(text);
            for (int i = 0; i < schools.length(); i++) {
                catalog.schools.add(readSchool(schools.getJSONObject(i)));
            }
        } catch (JSONException e) {
            catalog.schools.clear();
        }
        return catalog;
    }

    private static SchoolInfo readSchool(JSONObject json) throws JSONException {
        SchoolInfo school = new SchoolInfo();
        school.schoolName = json.optString("schoolName");
        school.abbreviation = json.optString("abbreviation");
        school.ownership = json.optString("ownership");
        school.location = json.optString("location");
        school.city = json.optString("city");
        school.type = json.optString("type");
        school.catchment = json.optString("catchment");
        school.categories = readStrings(json.optJSONArray("categories"));
        school.email = json.optString("email");
        school.phone = json.optString("phone");
        school.website = json.optString("website");
        JSONArray courses = json.optJSONArray("courses");
        if (courses != null) {
            for (int i = 0; i < courses.length(); i++) {
                SchoolItem course = readCourse(courses.getJSONObject(i));
                course.school = school;
                school.courses.add(course);
            }
        }
        return school;
    }

    private static SchoolItem readCourse(JSONObject json) throws JSONException {
        SchoolItem course = new SchoolItem();
        course.name = json.optString("name");
        course.faculty = json.optString("faculty");
        course.level = json.optInt("level");
        course.studentCount = json.optInt("studentCount");
        course.utmeSubjects = json.optString("utmeSubjects");
        course.oLevelRequirement = json.optString("oLevelRequirement");
        course.directEntry = json.optString("directEntry");
        course.utmeSpecial = json.optString("utmeSpecial");
        course.directEntrySpecial = json.optString("directEntrySpecial");
        course.subjectRule = readRule(json.optJSONArray("subjectRule"));
        course.creditRule = readRule(json.optJSONArray("creditRule"));
        course.optionalSubjects = readStrings(json.optJSONArray("optionalSubjects"));
        return course;
    }

    private static SubjectRule readRule(JSONArray groups) throws JSONException {
        if (groups == null) {
            return null;
        }
        SubjectRule rule = new SubjectRule();
        for (int i = 0; i < groups.length(); i++) {
            JSONObject group = groups.getJSONObject(i);
            rule.addGroup(readStrings(group.optJSONArray("subjects")), group.optInt("required"));
        }
        return rule;
    }

    private static ArrayList readStrings(JSONArray array) throws JSONException {
        ArrayList strings = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                strings.add(array.getString(i));
            }
        }
        return strings;
    }
}
