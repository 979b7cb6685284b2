// Stand-in for protobuf-lite's CompositeMessageInfoFactory: the factories it asks in turn.
package unnamed;

public class ArrayDelegate implements LiteMessageInfoFactory {
    public final LiteMessageInfoFactory[] factories;
    public final int kind;

    public ArrayDelegate(LiteMessageInfoFactory[] factories, int kind) {
        this.factories = factories;
        this.kind = kind;
    }
}
