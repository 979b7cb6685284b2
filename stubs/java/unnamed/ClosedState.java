// Stand-in for two library internals under one name: kind 1 is emoji2's exclusion marker, kind 2 a kotlinx symbol.
package unnamed;

import android.text.TextUtils;

public final class ClosedState implements MatchConsumer {
    public final String name;
    public final int kind;

    public ClosedState(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    // Marks the entry excluded (bit 4) when the match is exactly this emoji, and stops there.
    @Override
    public boolean accept(CharSequence text, int start, int end, EmojiEntry entry) {
        if (start == 0 && end == name.length() && TextUtils.equals(text.subSequence(start, end), name)) {
            entry.state |= 4;
            return false;
        }
        return true;
    }

    @Override
    public Object getResult() {
        return this;
    }

    @Override
    public String toString() {
        return kind == 2 ? "<" + name + ">" : name;
    }
}
