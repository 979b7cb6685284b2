package unnamed;

import java.util.ArrayList;

/**
 * A note formula as the recogniser reads it: the recognised tokens, the written entries, the
 * sides of the statement (items, as text) with the relation between them, and the computed
 * result (NaN until there is one).
 */
public final class ValueStack {
    public final ArrayList tokens = new ArrayList();
    public final ArrayList entries = new ArrayList();
    public final ArrayList<String> items = new ArrayList<>();
    public String relation = "=";
    public double result = Double.NaN;
    public Runnable changeListener;

    /** The statement as a relation holder (kind 27): first side, relation, second side. */
    public MultiTypeHolder peek() {
        NumericValue first = items.size() > 0 ? new NumericValue(items.get(0)) : null;
        NumericValue second = items.size() > 1 ? new NumericValue(items.get(1)) : null;
        return new MultiTypeHolder(relation, 27, first, second);
    }

    /** The last side written; empty when there is none. */
    public String top() {
        return items.isEmpty() ? "" : items.get(items.size() - 1);
    }

    public boolean hasResult() {
        return !tokens.isEmpty();
    }

    public TaggedText lastToken() {
        return (TaggedText) tokens.get(tokens.size() - 1);
    }

    public void notifyChanged() {
        if (changeListener != null) {
            changeListener.run();
        }
    }
}
