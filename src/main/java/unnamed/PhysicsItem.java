package unnamed;

/**
 * One entry of the physics virtual lab list (ContentAdapter's non-literature rows). The row shows a
 * fixed icon and title, so the entry carries nothing the adapter reads.
 */
public final class PhysicsItem {
}
