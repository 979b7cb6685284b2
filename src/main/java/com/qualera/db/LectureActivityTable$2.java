package com.qualera.db;

import java.util.List;

import unnamed.FrameListener;

/**
 * Listener that writes the captured list of activity rows and then runs the captured callback.
 */
class LectureActivityTable$2 implements FrameListener {

    final List val$newList;
    final Runnable val$callback;

    public LectureActivityTable$2(List list, Runnable runnable) {
        this.val$newList = list;
        this.val$callback = runnable;
    }

    @Override
    public final void onFrameStart() {}

    @Override
    public final void onFrameEnd() {
        final Runnable callback = this.val$callback;
        // The callback is optional; a null one is skipped.
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public final void onFrameError() {
        AppDB db = AppDB.getDatabase();

        try {
            db.lectureActivityDao().updateAll(this.val$newList);
        } catch (Exception e) {
        }

    }
}
