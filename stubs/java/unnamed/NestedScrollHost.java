// Stand-in for AndroidX's NestedScrollingParent2 under a new name: hands on to the real interface.
package unnamed;

public interface NestedScrollHost extends androidx.core.view.NestedScrollingParent2 {
}
