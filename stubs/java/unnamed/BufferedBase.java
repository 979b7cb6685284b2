// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: holds the message its setters write to.
package unnamed;

public class BufferedBase {
    public BufferConfig target;

    public BufferedBase(BufferConfig target) {
        this.target = target;
    }

    // The message is never handed out by a build here, so it is already the builder's own to change.
    public void checkState() {
    }
}
