// Stand-in for emoji2's EmojiProcessCallback: only the members the app calls.
package unnamed;

public interface MatchConsumer {
    boolean accept(CharSequence text, int start, int end, EmojiEntry entry);

    Object getResult();
}
