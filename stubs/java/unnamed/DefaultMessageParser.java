// Stand-in for protobuf-lite's DefaultInstanceBasedParser: a parser tied to a message's default instance.
package unnamed;

public class DefaultMessageParser implements MessageParser {
    public final Object defaultInstance;

    public DefaultMessageParser(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
