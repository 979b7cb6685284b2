package unnamed;

import java.util.List;

public final class SettingsMessage extends LiteMessage {
    private static volatile MessageParser PARSER;
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private SettingsDetail settings_;
    private MessageList items_ = MessageArrayList.EMPTY;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        LiteMessage.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", SettingsItem.class, ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsMessage();
            case 4:
                return new MessageBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                MessageParser createdParser;
                synchronized (SettingsMessage.class) {
                    createdParser = PARSER;
                    if (createdParser == null) {
                        createdParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                        PARSER = createdParser;
                    }
                }
                return createdParser;
            default:
                throw null;
        }
    }

    public final List getItems() {
        return items_;
    }

    public final SettingsDetail getSettings() {
        SettingsDetail settings = this.settings_;
        return settings == null ? SettingsDetail.getDefaultInstance() : settings;
    }

}
