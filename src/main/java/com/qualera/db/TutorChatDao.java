/*
 * Declares tutor chat storage by thread code: read or delete a thread, and batch insert returning
 * ids.
 */
package com.qualera.db;

import java.util.ArrayList;
import java.util.List;

public interface TutorChatDao {

    void deleteByThreadCode(String threadCode);

    List<TutorChatTable> getByThreadCode(String threadCode);

    List<Long> insertAll(ArrayList tutorChatList);
}
