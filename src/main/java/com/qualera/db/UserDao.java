package com.qualera.db;

import java.util.ArrayList;

/**
 * getCurrentUser and insertUser give or take UserTable, which comes in with the core; callers
 * reach them on UserDao_Impl until then.
 */
public interface UserDao {

    void updateUsers(ArrayList list);
}
