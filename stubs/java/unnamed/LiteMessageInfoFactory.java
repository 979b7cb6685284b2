// Stand-in for protobuf-lite's MessageInfoFactory as the lite runtime types it.
package unnamed;

public interface LiteMessageInfoFactory {
}
