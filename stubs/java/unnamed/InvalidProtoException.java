// Stand-in for protobuf-lite's InvalidProtocolBufferException: the bytes are not a valid message.
package unnamed;

public final class InvalidProtoException extends java.io.IOException {
    public InvalidProtoException(String message) {
        super(message);
    }
}
