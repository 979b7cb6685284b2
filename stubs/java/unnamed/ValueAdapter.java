// Stand-in for a library's value converter: only the constructor the app calls.
package unnamed;

public final class ValueAdapter {
    public final int kind;

    public ValueAdapter(int kind) {
        this.kind = kind;
    }
}
