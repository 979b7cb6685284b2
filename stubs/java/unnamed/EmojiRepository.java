// Stand-in for emoji2's MetadataRepo: only the members the app calls.
package unnamed;

public final class EmojiRepository {
    public final EmojiNode root = new EmojiNode();
}
