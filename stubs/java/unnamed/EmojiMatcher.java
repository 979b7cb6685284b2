// Stand-in for emoji2's ProcessorSm: the walk state over the emoji trie.
package unnamed;

public final class EmojiMatcher {
    public final EmojiNode root;
    public Object currentNode;
    public Object matchedNode;
    // 1: idle, 2: inside a sequence
    public int state = 1;
    public int depth;
    public int lastCodePoint;

    public EmojiMatcher(EmojiNode root) {
        this.root = root;
        this.currentNode = root;
    }

    public void reset() {
        state = 1;
        currentNode = root;
        depth = 0;
    }

    // A lone code point is an emoji only when U+FE0F asked for emoji presentation.
    public boolean acceptsSingleCodePoint() {
        return lastCodePoint == 65039;
    }
}
