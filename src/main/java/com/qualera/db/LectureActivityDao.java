/*
 * Declares lecture activity storage: insert one returning its id, batch update, and lookups.
 */
package com.qualera.db;

import java.util.List;

public interface LectureActivityDao {

    Long insertAndReturnId(LectureActivityTable activities);

    void updateAll(List activities);

    List getAll();

    List getByMaterialCodes(List codes);

    List getById(long id);
}
