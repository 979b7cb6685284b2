// Stand-in for protobuf's CompositeMessageInfoFactory: the factories it asks in turn.
package unnamed;

public class CombinedMessageInfoFactory {
    public MessageInfoFactory[] factories;
}
