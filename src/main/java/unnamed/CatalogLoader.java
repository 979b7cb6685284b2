package unnamed;

import com.gallatec.qualera.AppController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads the institution catalogues (SchoolCatalog.FILES) from the assets and keeps each one once
 * read, until clear. A catalogue file is a JSON array of schools, each with the SchoolInfo fields
 * and a "courses" array of SchoolItem fields; a subject rule ("subjectRule", "creditRule") is an
 * array of groups {"subjects": [...], "required": n}. A missing or unreadable file gives an empty
 * catalogue.
 */
public final class CatalogLoader {
    private static final HashMap<String, SchoolCatalog> loaded = new HashMap<>();

    private CatalogLoader() {
    }

    public static synchronized void clear() {
        loaded.clear();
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
