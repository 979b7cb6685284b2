// Stand-in for protobuf-lite's MessageInfo: the app only names the type.
package unnamed;

public interface ProtoMessageInfo {
}
