// Stand-in for a library's holder of its current presenter: only the members the app calls.
package unnamed;

public class PresenterHolder {
    public Object presenter;
}
