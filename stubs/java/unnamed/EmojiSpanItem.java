// Stand-in for emoji2's EmojiSpan: the app only looks spans of this type up.
package unnamed;

public class EmojiSpanItem {
}
