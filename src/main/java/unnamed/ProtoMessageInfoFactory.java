/*
 * Message info factory whose behaviour depends on kind. Kind 0, used by the shared
 * defaultInstance, accepts ProtoMessageBase and its subclasses and reads their info from the
 * default instance; any other kind supports no class and throws when asked for info.
 */
package unnamed;

public final class ProtoMessageInfoFactory implements MessageInfoFactory {

  public static final ProtoMessageInfoFactory defaultInstance = new ProtoMessageInfoFactory(0);
  public final int kind;

  public ProtoMessageInfoFactory(int i) {
    this.kind = i;
  }

  @Override
  public final ProtoMessageInfo a(Class klass) {
    switch (kind) {
      case 0: {
        ProtoMessageInfo messageInfo = null;
        if (ProtoMessageBase.class.isAssignableFrom(klass)) {
          try {
            Class<? extends ProtoMessageBase> asSubclass = klass.asSubclass(ProtoMessageBase.class);
            ProtoMessageBase instance =
                ProtoMessageBase.defaultInstanceOf(asSubclass);
            Object dynamicMethod =
                instance.dynamicMethod(3);
            messageInfo = (ProtoMessageInfo) dynamicMethod;
          } catch (Exception exception) {
            TransportBackendFactory.throwRuntime("Unable to get message info for " + klass.getName(), exception);
          }
        } else {
          TransportBackendFactory.throwIllegalArgumentMessage("Unsupported message type: " + klass.getName());
        }
        return messageInfo;
      }
      default:
        throw new IllegalStateException("This should never be called.");
    }
  }

  @Override
  public final boolean b(Class cls) {
    switch (kind) {
      case 0:
        // Matches a for kind 0: true exactly for ProtoMessageBase and its subclasses.
        return ProtoMessageBase.class.isAssignableFrom(cls);
      default:
        return false;
    }
  }
}
