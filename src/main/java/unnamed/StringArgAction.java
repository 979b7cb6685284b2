package unnamed;

/**
 * The DAOs' statements on one text: delete a chat thread (3), the messages of a thread (4), the
 * usage row of a key, or null (5). The statements are StringArgQuery's.
 */
public final class StringArgAction extends StringArgQuery {

    public StringArgAction(String arg, int kind) {
        super(arg, kind);
    }
}
