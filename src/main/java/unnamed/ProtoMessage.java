package unnamed;

/**
 * Adds no members; all behaviour comes from vl0.
 */
public interface ProtoMessage
        extends vl0 {}
