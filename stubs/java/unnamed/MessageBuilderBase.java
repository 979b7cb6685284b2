// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: setters work on instance, build hands it out.
package unnamed;

public class MessageBuilderBase {
    public Object instance;
    private boolean built;

    public MessageBuilderBase(Object instance) {
        this.instance = instance;
    }

    /** After build the built message stays as it is: the builder goes on with a copy. */
    public void ensureMutable() {
        if (built) {
            instance = ((ProtoCopyable) instance).copy();
            built = false;
        }
    }

    public Object build() {
        built = true;
        return instance;
    }

    /** A message the builder can copy before changing it again. */
    public interface ProtoCopyable {
        Object copy();
    }
}
