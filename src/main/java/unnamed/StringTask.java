package unnamed;

import com.qualera.db.AppDB;

/**
 * Background work on a string, run by a ListenerHub. Kind 0: value is the tutor chat thread the
 * page returned (JSON-quoted); its saved messages are deleted from tutor_chat_table.
 */
public final class StringTask implements FrameListener {
    public final String value;
    public final int kind;

    public StringTask(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onFrameStart() {
    }

    @Override
    public void onFrameEnd() {
    }

    @Override
    public void onFrameError() {
        String threadCode = TextPatterns.pattern.matcher(value).replaceAll("");
        AppDB.getDatabase().tutorChatDao().deleteByThreadCode(threadCode);
    }
}
