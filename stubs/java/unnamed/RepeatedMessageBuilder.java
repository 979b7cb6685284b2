// Stand-in for the generated builder of RepeatedMessage: a protobuf-lite builder on its instance.
package unnamed;

public class RepeatedMessageBuilder extends MessageBuilderBase {
    public RepeatedMessageBuilder(RepeatedMessage instance) {
        super(instance);
    }
}
