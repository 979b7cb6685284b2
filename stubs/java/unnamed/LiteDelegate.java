// Stand-in for protobuf-lite's empty MessageInfoFactory (the fallback that supports no message).
package unnamed;

public class LiteDelegate implements LiteMessageInfoFactory {
    public final int kind;

    public LiteDelegate(int kind) {
        this.kind = kind;
    }
}
