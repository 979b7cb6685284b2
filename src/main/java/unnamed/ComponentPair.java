/*
 * Holds an activity component and a fragment component together; both references are fixed at
 * construction.
 */
package unnamed;

public final class ComponentPair {

    public final ActivityComponent primary;

    public final FragmentComponent secondary;

    public ComponentPair(ActivityComponent activityComponent, FragmentComponent fragmentComponent) {
        this.primary = activityComponent;
        this.secondary = fragmentComponent;
    }
}
