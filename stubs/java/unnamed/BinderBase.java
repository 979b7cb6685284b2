// Stand-in for Play services' binder-backed interface base: only the members the app calls.
package unnamed;

public abstract class BinderBase {
    public final int code;

    protected BinderBase(int code) {
        this.code = code;
    }
}
