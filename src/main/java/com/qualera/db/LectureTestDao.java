package com.qualera.db;

import java.util.List;

/**
 * The single-row members (insert, update, findByMaterialCode) take or give LectureTestTable,
 * which comes in with the core; they are on the implementation until then.
 */
public interface LectureTestDao {

    List findById(long id);

    List findByMaterialCodes(List<String> materialCodes);
}
