// Stand-in for Hilt's activity component: no members are called on it.
package unnamed;

public interface ActivityComponent {
}
