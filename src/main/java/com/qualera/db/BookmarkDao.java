/*
 * Declares bookmark storage: observe saved bookmarks, insert a batch, and delete by ids or all.
 */
package com.qualera.db;

import java.util.ArrayList;
import java.util.List;

import unnamed.QueryFlow;

public interface BookmarkDao {

    QueryFlow observeBookmarks();

    List insertAndReturnList(ArrayList bookmarks);

    void deleteByIds(List ids);

    void deleteAll();
}
