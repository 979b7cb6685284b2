// Stand-in for protobuf-lite's GeneratedMessageLite under another name: the message base LiteMessage.
package unnamed;

public abstract class BufferConfig extends LiteMessage {
}
