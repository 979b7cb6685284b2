// Stand-in for protobuf's Protobuf runtime singleton.
package unnamed;

public class ProtoRuntime {
    public static final ProtoRuntime instance = new ProtoRuntime();
}
