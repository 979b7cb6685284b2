/*
 * Holds the user's profile fields and one cached current user. getInstance returns the cache, else
 * loads the user from the database, else inserts a blank one. preloadInstance hands that load to a
 * background listener, and saveUser queues a one-element list through TaskRunner.
 */
package com.qualera.db;

import java.util.ArrayList;

import unnamed.ListTask;
import unnamed.ListenerHub;
import unnamed.SimpleCallback;
import unnamed.TaskRunner;

public class UserTable {

    /**
     * Once set, it is returned by every later getInstance call with no database access.
     */
    private static UserTable instance;

    public long id;

    public String hash;

    public String username = "";

    public String name;

    public String phone = "";

    public String country;

    public String state = "";

    public String email = "";

    public String photo = "";

    public String regno = "";

    public String subjectCombo = "";

    public String school = "";

    public boolean updated = false;

    public long entryDate;


    public static UserTable getInstance() {
        if (instance != null) return instance;
        AppDB database = AppDB.getDatabase();
        instance = ((UserDao_Impl) database.userDao()).getCurrentUser();
        // With no stored user, a new one with an empty country is inserted and keeps the returned
        // id.
        if (instance == null) {
            instance = new UserTable();
            "NIGERIA".toUpperCase();
            instance.country = "";
            instance.id = ((UserDao_Impl) database.userDao()).insertUser(instance);
        }
        return instance;
    }

    /**
     * Loads instance in background as soon as possible.
     */
    public static void preloadInstance() {
        PreloadListener listener = new PreloadListener();
        new ListenerHub(listener).runOnBackground();
    }

    public static void saveUser(UserTable user) {
        ArrayList<UserTable> list = new ArrayList<>();
        list.add(user);
        TaskRunner.execute(new ListTask(4, list), new SimpleCallback(2));
    }

    public final boolean isCountryNigeriaOrEmpty() {
        // True for null, empty, or NIGERIA in any letter case, such as Nigeria.
        return country == null || country.length() == 0 || country.equalsIgnoreCase("NIGERIA");
    }

    public final boolean hasUsername() {
        // A one-character username such as a counts as missing.
        return username != null && username.length() > 1;
    }

    public final boolean isProfileComplete() {
        if (name == null || name.length() <= 1 || email == null || !email.matches("^([\\w\\.+-]+)(@)([\\w-]+)((\\.[\\w-]+)+)$") || country == null || country.length() <= 0) {
            return false;
        }
        // A Nigerian country also requires a non-empty state.
        if (country.equalsIgnoreCase("NIGERIA") && (state == null || state.length() <= 0)) {
            return false;
        }
        return true;
    }
}
