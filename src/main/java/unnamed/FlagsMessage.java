package unnamed;

public final class FlagsMessage extends MessageLiteBase {
    private static final FlagsMessage defaultInstance;
    private int bitField0_;
    private boolean dismissed_;
    private boolean enabled_;

    static {
        FlagsMessage flagsMessage = new FlagsMessage();
        defaultInstance = flagsMessage;
        MessageLiteBase.registerDefaultInstance(FlagsMessage.class, flagsMessage);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new FlagsMessage();
            case 4:
                return new DefaultInstanceWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                throw null;
        }
    }
}
