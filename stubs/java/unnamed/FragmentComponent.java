// Stand-in for Hilt's fragment component: no members are called on it.
package unnamed;

public interface FragmentComponent {
}
