/*
 * Declares result storage: reads of all, recent, by id or by entry date, an observable query, a
 * batch update, and deletes.
 */
package com.qualera.db;

import java.util.ArrayList;
import java.util.List;

import unnamed.QueryFlow;

public interface ResultDao {

    void deleteAll();

    void deleteByIds(List ids);

    List getAllRecent();

    List getAllResults();

    ResultTable getById(long id);

    List getByEntryDate(long entryDate);

    QueryFlow observeAll();

    List updateResults(ArrayList results);
}
