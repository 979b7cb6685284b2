/*
 * Declares user storage: read the current user, insert one, and update many.
 */
package com.qualera.db;

import java.util.ArrayList;

public interface UserDao {

    UserTable getCurrentUser();

    Long insertUser(UserTable user);

    void updateUsers(ArrayList list);
}
