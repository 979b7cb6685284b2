// Stand-in for emoji2's MetadataRepo.Node: a trie node keyed by code point.
package unnamed;

import android.util.SparseArray;

public final class EmojiNode {
    public SparseArray children;
    public EmojiEntry entry;
}
