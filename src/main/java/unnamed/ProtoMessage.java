package unnamed;

/**
 * Adds no members; all behaviour comes from MessageLite.
 */
public interface ProtoMessage
        extends MessageLite {}
