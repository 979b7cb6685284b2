package com.qualera.db;

import unnamed.DeferredUiAction;
import unnamed.FrameListener;
import unnamed.ValueCallback;

/**
 * Listener that looks up one test row by material code and hands it to the callback.
 */
class LectureTestTable$3 implements FrameListener {

    final String val$materialCode;
    final ValueCallback val$callback;
    final LectureTestTable[] val$obj;

    public LectureTestTable$3(LectureTestTable[] lectureTestTableArr, String str, DeferredUiAction deferredUiAction) {
        this.val$obj = lectureTestTableArr;
        this.val$materialCode = str;
        this.val$callback = deferredUiAction;
    }

    @Override
    public final void onFrameStart() {}

    @Override
    public final void onFrameEnd() {
        final ValueCallback callback = this.val$callback;
        if (callback != null) {
            // The callback receives whatever is in slot 0 at this point, so the lookup below must
            // already have stored its result.
            callback.accept(this.val$obj[0]);
        }
    }

    /**
     * The lookup runs here and its result goes into the shared slot read by onFrameEnd.
     */
    @Override
    public final void onFrameError() {
        AppDB db = AppDB.getDatabase();
        LectureTestTable[] result = this.val$obj;
        LectureTestDao dao = db.lectureTestDao();
        String materialCode = this.val$materialCode;
        result[0] = dao.findByMaterialCode(materialCode);
    }
}
