package com.qualera.db;

import java.util.List;

/**
 * insertAndReturnId(LectureActivityTable) stays on the implementation: the table class comes in
 * with the core, and AppDB must build without it.
 */
public interface LectureActivityDao {

    void updateAll(List activities);

    List getAll();

    List getByMaterialCodes(List codes);

    List getById(long id);
}
