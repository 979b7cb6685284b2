// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: holds the message being built.
package unnamed;

public class RecordBuilder {
    public Object instance;

    public RecordBuilder(Object instance) {
        this.instance = instance;
    }

    // The builders here are made from a fresh copy, so the instance is already their own.
    public void copyOnWrite() {
    }

    public Object build() {
        return instance;
    }
}
