// Stand-in for Firebase's cycle detector node: a component with the nodes it depends on and those depending on it.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class DependencyNode {
    public final ComponentSpec component;
    public final Set dependencies = new HashSet();
    public final Set dependents = new HashSet();

    public DependencyNode(ComponentSpec component) {
        this.component = component;
    }
}
