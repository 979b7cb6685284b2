// Stand-in for kotlinx's BufferOverflow: what a full channel buffer does with a new element.
package unnamed;

public enum OverflowPolicy {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
