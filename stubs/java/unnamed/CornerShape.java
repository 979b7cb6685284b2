// Stand-in for material's corner treatment built by kind (CornerShape): only the members the app calls.
package unnamed;

public class CornerShape extends CornerStyle {
    public final int kind;

    public CornerShape(int kind) {
        this.kind = kind;
    }
}
