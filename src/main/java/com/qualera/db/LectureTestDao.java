/*
 * Declares lecture test records: insert returning an id, update, and lookups by id or material
 * code.
 */
package com.qualera.db;

import java.util.List;

public interface LectureTestDao {

    Long insert(LectureTestTable lectureTest);

    void update(LectureTestTable lectureTest);

    List findById(long id);

    LectureTestTable findByMaterialCode(String materialCode);

    List findByMaterialCodes(List<String> materialCodes);
}
